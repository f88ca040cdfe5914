/*
 * Callback a wheel view invokes with a clicked item's index.
 */
package com.pelvavex.student.mvp.ui.view.citypick.wheel;

/**
 * wheel view选择某个项目触发的事件
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
