package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.c;
import com.jess.arms.f.h;
import com.jess.arms.f.j;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerEntranceGuidanceComponent;
import com.pelvavex.student.di.module.ScoreModule2;
import com.pelvavex.student.mvp.contract.WebContract;
import com.pelvavex.student.mvp.presenter.WebViewPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

/**
 * Loads the page whose address arrives in the intent_content_key extra. The title from
 * intent_title_key replaces the title bar text only when it is non-empty.
 */
public class EntranceGuidanceActivity extends c<WebViewPresenter> implements
        WebContract.WebView2 {
    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.webLayout)
    FrameLayout mWebLayout;

    private String pendingUrl;
    private WebView webView;
    private GuidanceWebViewClient webViewClient;

    @Override
    public void a(a_2 appComponent) {
        DaggerEntranceGuidanceComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new ScoreModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_entrance_guidance;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("intent_title_key");
        if (!TextUtils.isEmpty(title)) {
            mCommonTB.setTitleText(title);
        }
        String url =getIntent().getStringExtra("intent_content_key");
        g_.loadUrl(url);
    }

    @Override
    public void b() {
        LoadingDialog.showWithMessage(provideBaseContext(), "拼命加载中……");
    }

    @Override
    public void c() {
        LoadingDialog.dismiss(provideBaseContext());
    }

    @Override
    public void b(@NonNull String message) {
        h.a(message);
        j.a(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        h.a(intent);
        j.a(intent);
    }

    @Override
    public void d() {
        finish();
    }

    @Override
    public com.jess.arms.base.c provideBaseContext() {
        return this;
    }

    /**
     * Each call adds the given WebView to mWebLayout, but only the most recent one is kept for
     * destroying in onDestroy. The client is created once and shared.
     */
    @Override
    public void loadWebPage(WebView webView, String url) {
        if (webViewClient == null) {
            webViewClient = new GuidanceWebViewClient();
        }
        this.webView = webView;
        this.webView.setWebViewClient(webViewClient);
        mWebLayout.addView(this.webView);
        webView.loadUrl(url);
    }

    /**
     * Ties the loading dialog to page loads: it is shown when a page starts and dismissed when it
     * finishes.
     */
    private class GuidanceWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            EntranceGuidanceActivity.this.b();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            EntranceGuidanceActivity.this.c();
            // Turns image auto-loading on once the page has finished, if it was off.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy(), and the field is nulled so it cannot be destroyed
        // twice.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
