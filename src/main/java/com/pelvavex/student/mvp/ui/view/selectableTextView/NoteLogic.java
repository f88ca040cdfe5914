/*
 * Static helpers that read and delete NoteBean records through EntityQuery. Each one builds a
 * column-to-value condition map on exam_id, plus material_id or subject_id for the queries. The
 * two query methods differ only in their second filter column.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import com.pelvavex.student.app.db.EntityQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteLogic {
    public NoteLogic() {

    }

    public static List<NoteBean> queryMaterialNoteList(long exam_id,String material_id){
        EntityQuery<NoteBean> query = new EntityQuery<NoteBean>(NoteBean.class);
        Map<String, Object> cond = new HashMap<String, Object>();
        cond.put("exam_id",exam_id);
        cond.put("material_id",material_id);
        // Results are ordered by the startIndex column. The call passes no condition other than
        // the map.
        List<NoteBean> list = query.queryList(0, 0,cond,
                "startIndex",true);
        return list;
    }

    public static List<NoteBean> querySubjectNoteList(long exam_id,String subject_id){
        EntityQuery<NoteBean> query = new EntityQuery<NoteBean>(NoteBean.class);
        Map<String, Object> cond = new HashMap<String, Object>();
        cond.put("exam_id",exam_id);
        cond.put("subject_id",subject_id);
        List<NoteBean> list = query.queryList(0, 0,cond,
                "startIndex",true);
        return list;
    }

    public static void deleteNoteListByExamId(long exam_id){
        EntityQuery<NoteBean> query = new EntityQuery<NoteBean>(NoteBean.class);
        // Deletes every stored note of the exam, whatever its material or subject.
        query.deleteBy("exam_id",exam_id);
    }
}
