/*
 * Shows a web page or a PDF inside an X5WebView that is created in code and placed in the layout's
 * container. The static start methods put the URL and display flags into the Intent. initData then
 * reads them in initIntentData and builds, configures and loads the web view in initWebView, so
 * the extras are read before the view exists. The nested web view client handles every link
 * itself, loading http ones in place and passing other schemes to the system. The chrome client
 * drives the progress bar and, when asked, the title bar, while the lifecycle overrides forward
 * pause, resume and destroy to the web view.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.pelvavex.library.utils.X5WebView;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.BrowserComponentImpl;
import com.pelvavex.student.di.module.ChatModule;
import com.pelvavex.student.mvp.contract.ChatContract;
import com.pelvavex.student.mvp.presenter.BasicPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * The ChatView methods below are what ChatModule receives as this activity. showLoading and
 * hideLoading do nothing, so only BrowserChromeClient moves the progress bar.
 */
public class BrowserActivity extends com.jess.arms.base.BaseActivity<BasicPresenter> implements ChatContract.ChatView {
    private static final String URL_KEY = "intent_url";
    private static final String HAS_TITLE_KEY = "intent_has_title";
    /**
     * enterType values: 0 loads the URL as given; 1 treats the URL as a document path for the
     * bundled PDF viewer and takes the title from the intent.
     */
    private static final int ENTER_TYPE_DEFAULT = 0;
    private static final int ENTER_TYPE_TITLE = 1;

    private String url;

    private X5WebView webView;
    private ViewGroup contentView;

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.titleBarCTB)
    CommonTitleBar mTitleBarCTB;

    private BrowserWebViewClient webViewClient;
    private BrowserChromeClient chromeClient;

    private int enterType = 0;

    /**
     * Opens url with the default enter type and no title updates, since HAS_TITLE_KEY is absent
     * and read as false.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    /**
     * When true, each title the page reports replaces the title bar text.
     */
    private boolean hasTitle = false;

    /**
     * Same as start, but the caller's hasTitle decides whether page titles appear in the title
     * bar.
     */
    public static void startWithTitleFlag(Context context, String url, boolean hasTitle) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(HAS_TITLE_KEY, hasTitle);
        context.startActivity(intent);
    }

    /**
     * pdf预览入口
     */
    public static void startWithTitle(Context context, String url, String title) {
        // The enter type and title travel under literal keys that initIntentData must read with
        // exactly the same spelling.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra("intent_enter_type", ENTER_TYPE_TITLE);
        intent.putExtra("intent_title_key", title);
        context.startActivity(intent);
    }

    /**
     * Builds the injection component with a ChatModule that wraps this activity as its view, then
     * injects this activity's members.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        BrowserComponentImpl
                .newBuilder()
                .appComponent(appComponent)
                .module(new ChatModule(this))
                .build()
                .inject(this);
    }

    /**
     * The returned layout must contain container, progressbar and titleBarCTB, because
     * BrowserActivity_ViewBinding requires all three ids.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_browser;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initWebView branches on enterType and loads url, and both are set by initIntentData, so
        // this order must be kept.
        initIntentData();
        initWebView();
    }

    /**
     * resolveActivity returns null when no installed activity handles the alipays URI. A true
     * result therefore means that some app accepts the scheme.
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Reads the extras with defaults false and ENTER_TYPE_DEFAULT. The title bar must already be
     * bound, because the type-1 branch writes to it here.
     */
    private void initIntentData() {
        url = getIntent().getStringExtra(URL_KEY);
        hasTitle = getIntent().getBooleanExtra(HAS_TITLE_KEY, false);
        enterType = getIntent().getIntExtra("intent_enter_type", ENTER_TYPE_DEFAULT);
        if (enterType == ENTER_TYPE_TITLE) {
            // Clearing hasTitle keeps onReceivedTitle from overwriting the caller's title set just
            // below.
            hasTitle = false;
            String title = getIntent().getStringExtra("intent_title_key");
            mTitleBarCTB.setTitle(title);
        }
    }

    /**
     * Set true when the web view is built and cleared the first time a load reaches 100, so
     * setBlockNetworkImage(false) runs at most once per web view setup.
     */
    private boolean blockNetworkImages = false;

    private void initWebView() {
        mTitleBarCTB.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onBackClick() {
                BrowserActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightIconClick() {

            }

            @Override
            public void onTitleClick() {

            }
        });

        blockNetworkImages = true;

        // The web view is created in code with no attribute set and fills mContainer, so the
        // layout holds no web view of its own.
        webView = new X5WebView(this, null);
        mContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        if (webViewClient == null) {
            webViewClient = new BrowserWebViewClient(this);
        }

        webView.setWebViewClient(webViewClient);

        if (chromeClient == null) {
            chromeClient = new BrowserChromeClient();
        }
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(null); // 下载
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        webSetting.setUseWideViewPort(true); // 扩大比例的缩放

        webSetting.setSupportMultipleWindows(false); // 多窗口
        webSetting.setLoadWithOverviewMode(true); // 自适应屏幕
        webSetting.setAppCacheEnabled(true); // 应用可以有缓存
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);

        // Long.MAX_VALUE puts no practical limit on the app cache. The cache, database and
        // geolocation paths are app-private directories that getDir creates when absent, since
        // mode 0 is MODE_PRIVATE.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCachePath = this.getDir("appcache", 0).getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.setDownloadListener(null);

        // For type 1 the url extra is a path, not a page. Every 3 bytes of it become 4 Base64
        // characters, and the result is passed as the file query parameter of viewer.html under
        // the assets pdfjs folder.
        if (enterType == ENTER_TYPE_TITLE) {
            //加载pdf预览时开启本地文件访问
            webSetting.setAllowFileAccessFromFileURLs(true);
            webSetting.setAllowUniversalAccessFromFileURLs(true);
            //将文件路径转为Base64字符串后交给pdf预览页
            url = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
            webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
        } else {
            webView.loadUrl(url);
        }

        // createInstance must come before getInstance; the sync runs after the load has been
        // requested.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onResume() {
        // webView stays null until initWebView runs, hence the null checks here and in onPause.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history, and the activity finishes only when no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, and both client fields are cleared
        // afterwards.
        if (webView != null) {
            webView.destroy();
        }
        if (webViewClient != null) {
            webViewClient = null;
        }
        if (chromeClient != null) {
            chromeClient = null;
        }
        super.onDestroy();
    }

    /**
     * Non-static inner class, so it calls startActivity and isAlipayInstalled on the enclosing
     * activity directly.
     */
    private class BrowserWebViewClient extends WebViewClient {

        private WeakReference<BrowserActivity> activityRef;

        public BrowserWebViewClient(BrowserActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel")) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse(url));
                // Without a dialer, ActivityNotFoundException is thrown and ignored, so the page
                // stays as it is.
                try {
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                }
            } else if (url.contains("alipays://platformapi")) {
                if (isAlipayInstalled(BrowserActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("未安装支付宝");
                }
            } else if (url.startsWith("http")) {
                view.loadUrl(url);
            } else {
                // FLAG_ACTIVITY_NEW_TASK starts the external handler in its own task. Any failure,
                // such as no app for the scheme, is swallowed and the page stays open.
                try {
                    Intent wxIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    wxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(wxIntent);
                } catch (Exception e) {
                }
            }
            return true;
        }
    }

    /**
     * Non-static inner class, so it updates the activity's progress bar, title bar, webView and
     * blockNetworkImages directly.
     */
    private class BrowserChromeClient extends WebChromeClient {

        android.view.View customView;
        android.view.View customViewContainer;
        IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is shown on every progress report and hidden at 100 or more, so each new
            // load brings it back. For example, reports of 40 then 100 show the bar at 40 and then
            // hide it.
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(newProgress);
            if (newProgress >= 100) {
                // 加载进度完成
                mProgressbar.setVisibility(View.GONE);
                if (blockNetworkImages) {
                    webView.getSettings().setBlockNetworkImage(false);
                    blockNetworkImages = false;
                }

            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Page titles reach the title bar only when hasTitle is true.
            if (hasTitle) {
                mTitleBarCTB.setTitle(title);
            }
        }

        @Override
        public void onHideCustomView() {
            // The callback is notified before the views are swapped and then cleared, so a repeat
            // call skips the notification.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            if (customView != null) {
                // The parent is read from customView, so customView must still be attached;
                // customViewContainer then takes its place in that same parent.
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(customViewContainer);
            }
        }
    }

}
