package com.pelvavex.student.mvp.ui.view.citypick.wheel;

/**
 * 滚动开始和结束监听器
 *
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始监听
     *
     * @param wheel
     *            滚动的wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束的监听
     *
     * @param wheel
     *            滚动的wheel
     */
    void onScrollingFinished(WheelView wheel);
}
