// Plain stand-in for UMeng analytics and share (com.umeng), not rebuilt: analytics calls that record nothing, written from the app's callers.
package com.umeng.analytics;

/**
 * Sends and keeps nothing.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
