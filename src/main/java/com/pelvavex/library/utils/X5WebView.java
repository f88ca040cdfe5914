/*
 * A WebView subclass that configures itself in its constructor: links open in the same view, and
 * pages get JavaScript, DOM storage, file access and a layout scaled to the view's width.
 */
package com.pelvavex.library.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内网页视图：开启JavaScript与本地存储，链接在本视图内打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // The link is loaded by an explicit call, and true tells the engine the load is
                // already handled.
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this scales pages so their full width fits the view.
        settings.setLoadWithOverviewMode(true);
    }
}
