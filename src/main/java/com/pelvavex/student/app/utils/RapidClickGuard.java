/*
 * Treats a call as a rapid click when it comes within 500 ms of the last accepted call, using one
 * static timestamp shared across all callers.
 */
package com.pelvavex.student.app.utils;

/**
 * 防止快速点击
 */
public class RapidClickGuard {
	// 用于保存上次点击时间
	private static long lastClickTime;

	/**
	 * 判断是否快速点击
	 *
	 * @return true：是快速点击
	 */
	public synchronized static boolean isDoubleClick() {
		long now = System.currentTimeMillis();
		long timeSpan = now - lastClickTime;
		if (timeSpan < 500) {
			return true;
		}
		// Only accepted clicks move the timestamp, so rejected taps do not extend the window.
		lastClickTime = now;
		return false;
	}
}
