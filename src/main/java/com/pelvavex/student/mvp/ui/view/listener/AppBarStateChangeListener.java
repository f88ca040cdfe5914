/*
 * Turns AppBarLayout offset callbacks into three states. An offset of 0 is expanded, an offset at
 * least the total scroll range is collapsed, and anything between is idle. Subclasses hear only
 * transitions.
 */
package com.pelvavex.student.mvp.ui.view.listener;

import android.support.design.widget.AppBarLayout;

/**
 * 监听AppBarLayout的展开、折叠和中间状态，状态改变时回调
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Reports only changes, so repeated offsets in one state don't call back. Because the
        // state starts as IDLE, a first offset in the middle range is not reported.
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
