/*
 * Callback that receives the text the user selected.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

/**
 * 选中文字接口
 */
public interface SelectedTextListener {
    void onTextSelected(CharSequence content);
}
