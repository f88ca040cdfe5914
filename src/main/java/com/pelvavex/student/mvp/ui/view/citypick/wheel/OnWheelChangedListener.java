/*
 * Callback a wheel view invokes with its old and new values.
 */
package com.pelvavex.student.mvp.ui.view.citypick.wheel;

/**
 * wheel view滚动时触发的事件
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
