/*
 * Callback interface with one no-argument method that asks for a new refresh.
 */
package com.pelvavex.student.mvp.ui.view.listener;

public interface OnNewRefreshListener {
    void onNewRefresh();
}
