/*
 * Throttles clicks: a click reaches the subclass's onNoDoubleClick only when more than the
 * threshold (600 ms by default) has passed since the last click that got through.
 */
package com.pelvavex.student.mvp.ui.view.listener;

import android.view.View;

public abstract class OnAvoidDoubleClickListener implements View.OnClickListener {
    private int mThrottleFirstTime = 600;//600毫秒内不允许双击

    private long mLastClickTime = 0;

    public OnAvoidDoubleClickListener() {
    }

    public OnAvoidDoubleClickListener(int milSecond) {
        this.mThrottleFirstTime = milSecond;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // With 600 ms, clicks at t, t+500 and t+700 go through, are dropped, and go through,
        // because dropped clicks leave mLastClickTime unchanged.
        if (nowTime - mLastClickTime > mThrottleFirstTime) {
            mLastClickTime = nowTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
