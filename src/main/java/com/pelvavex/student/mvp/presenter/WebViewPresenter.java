/*
 * Builds and configures a WebView in code and hands it, together with a URL, to the view for
 * loading. Each loadUrl call creates a fresh WebView from the view's base context.
 * configureWebView applies storage, JavaScript, cache and rendering settings to it, and
 * loadWebPage on the view receives the configured instance. The most recently built WebView is
 * kept in a field that the configuration methods read, so they must run after that field is
 * assigned.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.WebContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WebViewPresenter extends BasePresenter<WebContract.WebModel, WebContract.WebView2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Replaced on every loadUrl call. configureWebView and configureImages act on whichever
     * instance is stored here.
     */
    private android.webkit.WebView webView;

    private static final String WEB_CACHE_PATH = "/webcache_prestrain";

    @Inject
    public WebViewPresenter(WebContract.WebModel model, WebContract.WebView2 rootView,
                            RxErrorHandler errorHandler, Application application,
                            ImageLoader imageLoader,
                            AppManager appManager) {
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadUrl(String url) {
        showPage(url);
    }

    private void showPage(String url) {
        webView = new android.webkit.WebView(mRootView.provideBaseContext());
        // The value 0 is a fully transparent ARGB colour, so the WebView paints no background of
        // its own.
        webView.setBackgroundColor(0);

        configureWebView();

        mRootView.loadWebPage(webView, url);
    }

    /**
     * Protected, so a subclass can change the settings. It relies on webView already being set by
     * showPage.
     */
    protected void configureWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setAppCacheEnabled(true);
        // The application cache is capped at 8 MB (8 * 1024 * 1024 = 8388608 bytes) and kept under
        // the app's files directory, for example <filesDir>/webcache_prestrain.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = mRootView.provideBaseContext().getFilesDir().getAbsolutePath() + WEB_CACHE_PATH;
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBlockNetworkImage(false);
        // configureImages runs before the hardware layer type is set below. On API 11 and later,
        // the software layer it sets is therefore replaced, and the WebView ends up with a
        // hardware layer.
        configureImages();

        webView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The chrome client only passes received titles on to the default behaviour.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    private void configureImages() {
        // Images load automatically from API 19 onward. Below that, automatic loading is turned
        // off, although network images are not blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

}
