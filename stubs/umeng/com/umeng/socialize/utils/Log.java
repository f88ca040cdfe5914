// Plain stand-in for UMeng analytics and share (com.umeng), not rebuilt: the share library's log, passed to android.util.Log, written from the app's callers.
package com.umeng.socialize.utils;

public final class Log {

    private static final String TAG = "umengsocial";

    private Log() {
    }

    public static void e(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }
}
