/*
 * Shows one web page full screen, optionally under a blue title bar that follows the page's title.
 * start() puts the URL and the title flag into the intent. onCreate builds the layout in code,
 * wires the title callback and loads the URL. The lifecycle methods pass resume, pause and destroy
 * on to the web view, and Back walks its history.
 */
package com.pelvavex.library.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.library.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 全屏网页页面。Back goes back in the page history first and closes the page at its start.
 */
public class WebActivity extends Activity {
    private static final String EXTRA_URL = "intent_web_url";
    private static final String EXTRA_SHOW_TITLE = "intent_web_show_title";

    private X5WebView webView;
    private TextView titleView;

    /**
     * @param showTitle whether a title bar with the page's title stands above the page
     */
    public static void start(Context context, String url, boolean showTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        // Starting an activity from an application or service context needs a new task; an
        // activity context keeps the page in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // The title bar is shown when the extra is missing, so only an explicit false hides it.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, true)) {
            titleView = new TextView(this);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTextColor(Color.WHITE);
            titleView.setBackgroundColor(0xFF2A7BF4);
            // 48dp in pixels for this screen, e.g. 144 px at a density of 3.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics());
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        webView = new X5WebView(this, null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // titleView is null when the page was opened without a title bar.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
        // Height 0 with weight 1 lets the page fill all the height left below the title bar, or
        // the whole screen without one.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL leaves the view blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The page is paused before the activity finishes pausing, the mirror of onResume, where
        // it resumes after.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the engine's resources; webView must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
