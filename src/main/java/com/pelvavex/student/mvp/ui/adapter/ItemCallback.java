/*
 * Declares one callback that passes a row's action code and its item to a listener.
 */
package com.pelvavex.student.mvp.ui.adapter;

/**
 * 基础条目事件的回调
 */

public interface ItemCallback {
    void onItemAction(int action, Object item);
}
