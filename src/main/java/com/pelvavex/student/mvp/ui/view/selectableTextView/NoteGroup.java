/*
 * Plain holder for the notes of one group, with its id, timestamps, count and position.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记分组
 */
public class NoteGroup {
    public List<NoteBean> notes = new ArrayList<>();
    public long groupId;
    public long createTime;
    public long updateTime;
    public int count;
    public int position;
}
