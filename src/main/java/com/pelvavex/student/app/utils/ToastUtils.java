/*
 * Shows short toasts from any thread. showToast checks the message and the current thread, then
 * reaches showOnMain on the main thread, either directly or posted through mainHandler. showOnMain
 * cancels the toast held in the static field and shows a new one built on the application
 * instance. show simply forwards to showToast.
 */
package com.pelvavex.student.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvavex.student.app.PelvavexApplication;

/**
 * 短时Toast提示，可在任意线程调用
 */
public class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The toast on screen; a new message replaces it instead of queueing behind it.
     */
    private static Toast toast;

    /**
     * Empty or null messages show nothing. Calls from a worker thread are posted to the main
     * thread.
     */
    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // When the caller is already on the main thread, the toast is shown at once instead of
        // being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(message);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(message);
                }
            });
        }
    }

    /**
     * Same as showToast.
     */
    public static void show(String message) {
        showToast(message);
    }

    /**
     * Only ever runs on the main thread, so the static toast field is read and written from one
     * thread.
     */
    private static void showOnMain(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(PelvavexApplication.getInstance(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
