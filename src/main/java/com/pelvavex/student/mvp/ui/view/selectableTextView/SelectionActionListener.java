/*
 * Callback for an action on a TextNoteSelector selection and for its dismissal.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

/**
 * 选中文字的操作接口
 */
public interface SelectionActionListener {
    void onSelectionAction(TextNoteSelector view);
    void onDismiss();
}
