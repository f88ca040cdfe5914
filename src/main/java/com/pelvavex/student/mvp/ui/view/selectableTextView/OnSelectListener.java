package com.pelvavex.student.mvp.ui.view.selectableTextView;

/**
 * Callback that receives the selected text content once a selection is made.
 */
public interface OnSelectListener {
    void onTextSelected(CharSequence content);
}
