// Plain stand-in for the Tencent X5 browser (com.tencent.smtt), not rebuilt: the page's browser callbacks, on android.webkit, written from the app's callers.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * False lets the view show its own alert dialog.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    /**
     * False lets the view show its own confirm dialog.
     */
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onHideCustomView() {
    }
}
