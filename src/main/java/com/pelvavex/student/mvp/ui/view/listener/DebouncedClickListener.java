/*
 * Passes a click to onDebouncedClick only when more than clickIntervalMillis (600 by default) has
 * passed since the last accepted click; dropped clicks leave the timer unchanged.
 */
package com.pelvavex.student.mvp.ui.view.listener;

import android.view.View;

/**
 * Debounce click event listener, to prevent from the fact click so frequently,
 * 防抖动点击监听器,（防止用户频繁重复点击(多点)按钮的工具类）
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    private int clickIntervalMillis = 600;
    private long lastClickTime = 0;

    public DebouncedClickListener() {
    }

    public DebouncedClickListener(int clickIntervalMillis) {
        this.clickIntervalMillis = clickIntervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currClickTime = System.currentTimeMillis();
        // Example: a click accepted at 1000 ms, then a tap at 1500 ms, gives 500, which is not
        // above 600, so the tap is dropped.
        if (currClickTime - lastClickTime > clickIntervalMillis) {
            lastClickTime = currClickTime;
            onDebouncedClick(v);
        }

    }
    public abstract void onDebouncedClick(View v);
}
