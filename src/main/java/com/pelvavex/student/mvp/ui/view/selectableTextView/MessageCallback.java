/*
 * Base callback with empty hooks that receive note lists for an exam and a material or subject;
 * subclasses override the hooks they need.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import java.util.List;

public class MessageCallback {

    public void queryMaterialNoteListComplete(long exam_id,String material_id,List<NoteBean> materialNoteList){

    }

    public void querySubjectNoteListComplete(long exam_id,String subject_id,List<NoteBean> materialNoteList){

    }

}
