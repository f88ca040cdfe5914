// Plain stand-in for UMeng analytics and share (com.umeng), not rebuilt: opening a share, which shares nothing, written from the app's callers.
package com.umeng.share;

import android.app.Activity;

/**
 * There is no share platform, so a share is reported cancelled at once and nothing is sent.
 */
public class ShareConfig {

    /**
     * Tells the listener onCancel with a null platform; onStart and onResult are never told.
     */
    public void open(Activity activity, ShareEntity entity, ShareListener listener) {
        if (listener != null) {
            listener.onCancel(null);
        }
    }
}
