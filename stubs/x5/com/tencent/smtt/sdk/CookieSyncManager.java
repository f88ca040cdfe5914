// Plain stand-in for the Tencent X5 browser (com.tencent.smtt), not rebuilt: cookie syncing, on android.webkit.CookieManager, written from the app's callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public final class CookieSyncManager {

    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    /**
     * Needs createInstance first.
     */
    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager.createInstance() was not called");
        }
        return instance;
    }

    /**
     * Writes the cookies held in memory to storage.
     */
    public void sync() {
        // Only the platform cookie store is flushed, as this browser runs on android.webkit,
        // whereas X5 syncs the cookies of its own engine.
        CookieManager.getInstance().flush();
    }
}
