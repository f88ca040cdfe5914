// Plain stand-in for the Tencent X5 browser (com.tencent.smtt), not rebuilt: the custom-view callback type, written from the app's callers.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    /**
     * Told when a full-screen view shown by the page is closed.
     */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
