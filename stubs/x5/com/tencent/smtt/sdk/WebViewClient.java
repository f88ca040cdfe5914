// Plain stand-in for the Tencent X5 browser (com.tencent.smtt), not rebuilt: the page-loading callbacks, on android.webkit, written from the app's callers.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * True when the app handles the address itself; false lets the view load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
