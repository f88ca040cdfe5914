/*
 * Plain data holder that pairs exam, subject and material IDs with a note range, startX to endX,
 * and its note list.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import java.util.ArrayList;
import java.util.List;

public class NoteInfo {
    public long exam_id;  //试卷ID

    public long subject_id;   //科目

    public  long material_id; //材料题ID


    public int startX;  //笔记起始位置

    public int endX;    //笔记结束位置

    public List<NoteBean> mNoteList = new ArrayList<>();   //笔记信息
}
