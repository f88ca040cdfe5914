package com.pelvavex.student.mvp.ui.view.listener;

/**
 * Receives pull progress and state changes from a pull-to-refresh container.
 */
public interface IHeaderView {
    /**
     * @param moved percent of the view being moved away from its origin position.
     *              If positive, it's moving down or right, if negative, it's
     *              moving up or left.
     */
    void onPull(float moved, float percent);

    /**
     * @param offset percent of the view's offset to its origin position.
     */
    void onReset(float offset, float percent);

    void onRefresh();

    /**
     * 下拉刷新
     */
    void pullToRefresh();

    /**
     * 释放刷新
     */
    void releaseToRefresh();
}
