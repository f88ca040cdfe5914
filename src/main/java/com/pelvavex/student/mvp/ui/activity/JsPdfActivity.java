/*
 * Shows a PDF in a WebView by loading the pdf.js viewer page bundled in the app assets and passing
 * it the document address taken from the launching intent. onCreate binds the views, reads the
 * extras, configures the WebView, installs a navigation filter and then loads the viewer.
 * isAllowedNavigation decides which links the page may follow.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class JsPdfActivity extends AppCompatActivity {
    private static final String TAG = "JsPdfActivity";

    private ProgressBar progressBar;
    CommonTitleBar titleBar;
    private WebView webView;
    private String url = "";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_js_pdf);

        progressBar = findViewById(R.id.progressBar);
        titleBar = findViewById(R.id.titleCTB);
        webView = findViewById(R.id.web);

        // Must come after the findViewById calls because it writes into titleBar, and before the
        // encoding below because it replaces url.
        loadIntentExtras();

        WebSettings webSettings = webView.getSettings();

        // The viewer is a script-driven page opened from a file URL, so it needs JavaScript and
        // file-URL access to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setBuiltInZoomControls(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String href) {
                // Returning true always cancels the WebView's own navigation. Only approved
                // targets are reloaded explicitly, so any other link is simply ignored.
                if (isAllowedNavigation(href)) {
                    view.loadUrl(href);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        // the bundled pdf.js viewer receives the document address Base64-encoded
        url = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
    }

    private static boolean isAllowedNavigation(String href) {
        if (href == null) {
            return false;
        }
        Uri uri = Uri.parse(href);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return true;
        }
        String path = uri.getPath();
        return "file".equalsIgnoreCase(scheme)
                && href.startsWith("file:///android_asset/pdfjs/")
                && !href.contains("..")
                && (path == null || !path.contains(".."));
    }

    private void loadIntentExtras() {
       // Reads the document address and the title from the intent extras under fixed keys.
       url = getIntent().getStringExtra("intent_url_key");
       titleBar.setTitleText(getIntent().getStringExtra("intent_title_key"));
    }
}
