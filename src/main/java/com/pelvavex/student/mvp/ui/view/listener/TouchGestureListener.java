/*
 * Callback for a drag gesture: start and end points in x, y, plus cancel, finish and reset
 * signals.
 */
package com.pelvavex.student.mvp.ui.view.listener;

/**
 * touch gesture callback
 * drag event
 */
public interface TouchGestureListener {
    void onDragStart(float x, float y);

    void onDragEnd(float x, float y);

    void onCancel();

    void onFinish();

    void onReset();
}
