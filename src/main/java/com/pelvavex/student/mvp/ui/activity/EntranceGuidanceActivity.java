/*
 * Shows a web page inside the screen, with an optional title; both come from intent extras.
 * initData passes the URL to the presenter, which calls back loadWebPage with a WebView. The
 * activity attaches that WebView to mWebLayout and loads the URL. A private WebViewClient shows
 * the loading dialog whenever a page starts and dismisses it when the page finishes. The WebView
 * is destroyed in onDestroy.
 */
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

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerEntranceGuidanceComponent;
import com.pelvavex.student.di.module.ScoreModule2;
import com.pelvavex.student.mvp.contract.WebContract;
import com.pelvavex.student.mvp.presenter.WebViewPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class EntranceGuidanceActivity extends BaseActivity<WebViewPresenter> implements
        WebContract.WebView2 {
    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.webLayout)
    FrameLayout mWebLayout;

    private String pendingUrl;
    private WebView webView;
    private GuidanceWebViewClient webViewClient;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEntranceGuidanceComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new ScoreModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_entrance_guidance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty title leaves the title bar with its layout text.
        String title = getIntent().getStringExtra("intent_title_key");
        if (!TextUtils.isEmpty(title)) {
            mCommonTB.setTitleText(title);
        }
        String url =getIntent().getStringExtra("intent_content_key");
        // The URL extra is forwarded as is, including null when absent.
        mPresenter.loadUrl(url);
    }

    @Override
    public void showLoading() {
        // Shows a dialog with a loading message; the web client calls this at every page start.
        LoadingDialog.showWithMessage(provideBaseContext(), "拼命加载中……");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(provideBaseContext());
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public BaseActivity provideBaseContext() {
        return this;
    }

    @Override
    public void loadWebPage(WebView webView, String url) {
        // One client is created lazily and reused for every WebView handed in.
        if (webViewClient == null) {
            webViewClient = new GuidanceWebViewClient();
        }
        this.webView = webView;
        this.webView.setWebViewClient(webViewClient);
        // The supplied WebView is added to the container before the URL loads, so the page renders
        // in it. The reference is kept for onDestroy.
        mWebLayout.addView(this.webView);
        webView.loadUrl(url);
    }

    private class GuidanceWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each navigation, including redirects that start a new page, shows the dialog again;
            // onPageFinished dismisses it.
            EntranceGuidanceActivity.this.showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            EntranceGuidanceActivity.this.hideLoading();
            // Switches automatic image loading back on once a page has finished, if the settings
            // had it off.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // webView stays null if loadWebPage never ran. It is destroyed before super.onDestroy.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
