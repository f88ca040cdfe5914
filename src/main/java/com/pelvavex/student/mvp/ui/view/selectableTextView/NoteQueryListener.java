package com.pelvavex.student.mvp.ui.view.selectableTextView;

import java.util.List;

/**
 * 笔记查询回调
 */
public class NoteQueryListener {
    /**
     * called with the material notes loaded from db
     *
     * @param examId             exam id
     * @param materialProductId  material id
     * @param notes              notes
     */
    public  void onMaterialNotesLoaded(long examId, String materialProductId,
                                       List<NoteBean> notes) {
    }

    /**
     * called with the subject notes loaded from db
     *
     * @param examId             exam id
     * @param subjectProductId   subject id
     * @param notes              notes
     */
    public  void onSubjectNotesLoaded(long examId, String subjectProductId,
                                        List<NoteBean> notes) {
    }
}
