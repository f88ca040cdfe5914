package com.pelvavex.student.mvp.ui.view.selectableTextView;

/**
 * Lets a caller hide the selection view and set the current TextNoteSelector.
 */
public interface OperateSelectInterface {

    void hideSelectView();

    void setmCurrentSelectableTextHelper(TextNoteSelector mCurrentSelectableTextHelper);

}
