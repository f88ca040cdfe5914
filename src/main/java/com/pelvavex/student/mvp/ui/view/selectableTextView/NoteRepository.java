/*
 * Static note-table operations through GenericDbHelper: two reads that pick an exam's notes for
 * one material or one subject, and a delete of all notes of an exam. Each call builds its own
 * GenericDbHelper for NoteBean, and ThreadManager runs these methods on its pool threads.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import com.pelvavex.student.app.db.GenericDbHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询笔记库
 */
public class NoteRepository {


    /**
     * 获取资料笔记
     *
     * @param examId   考试ID
     * @param matProId 资料ID
     */
    public static List<NoteBean> fetchMaterialNotes(long examId, String matProId) {
        GenericDbHelper<NoteBean> gd = new GenericDbHelper<>(NoteBean.class);
        // Keys are the column names from NoteBean's annotations, not field names.
        Map<String,Object> filter = new HashMap();
        filter.put("exam_id", examId);
        filter.put("material_id", matProId);


        // "startIndex" is the column of NoteBean.start, so notes come back ordered by their start
        // offset.
        List<NoteBean> result = gd.queryFiltered(0,0,filter,"startIndex",true);

        return result;

    }

    /**
     * 获取科目笔记
     *
     * @param examId       考试ID
     * @param subjectProId 科目ID
     */
    public static List<NoteBean> fetchSubjectNotes(long examId, String subjectProId) {
        GenericDbHelper<NoteBean> gd = new GenericDbHelper<>(NoteBean.class);
        Map<String,Object> filter = new HashMap();
        filter.put("exam_id", examId);
        filter.put("subject_id", subjectProId);

        List<NoteBean> result = gd.queryFiltered(0,0,filter,"startIndex",true);

        return result;

    }

    /**
     * 删除根据考试id  本地库中的笔记
     */
    public static void deleteExamNotes(long examId) {
        GenericDbHelper<NoteBean> gd = new GenericDbHelper<>(NoteBean.class);
        gd.deleteByField("exam_id", examId);
    }
}
