package com.pelvavex.student.mvp.ui.view.listener;

/**
 * execution callback
 */
public interface ActionCallback {
    /**
     * triggered
     */
    void onTriggered();
}
