/*
 * Displays a PDF through the pdfjs viewer page bundled under the app's assets. initData reads the
 * document URL and title from the intent, sets the title bar and configures the system WebView. It
 * then loads viewer.html with the URL base64-encoded in its file parameter. Navigation inside the
 * pdfjs asset folder stays in the WebView, and any other link is handed to an external app only if
 * it is http or https. ProgressChromeClient drives the progress bar, which is the only loading
 * indicator because showLoading and hideLoading do nothing.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerPdfReaderComponent;
import com.pelvavex.student.di.module.CourseModule;
import com.pelvavex.student.mvp.contract.CourseContract;
import com.pelvavex.student.mvp.presenter.InfoPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class PdfReaderActivity extends BaseActivity<InfoPresenter> implements CourseContract.CourseView
{
    @BindView(R.id.titleBarCTB)
    CommonTitleBar mTitleBarCTB;
    
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    
    @BindView(R.id.web)
    WebView mWeb;
    
    private String url;
    
    private String title;
    
    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        DaggerPdfReaderComponent.builder()
          .setAppComponent(appComponent)
          .setServiceModule(new CourseModule(this))
          .build()
          .inject(this);
    }
    
    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_pdf_reader;
    }
    
    @Override
    public void initData(Bundle savedInstanceState)
    {
        url = getIntent().getStringExtra("intent_url_key");
        title = getIntent().getStringExtra("intent_title_key");
        
        mTitleBarCTB.setTitle(title);
        
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setBuiltInZoomControls(true);
        
        mWeb.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning true in both branches keeps the WebView from navigating on its own.
                // Asset viewer pages are loaded explicitly, and everything else is either opened
                // externally or dropped.
                if (url != null && url.startsWith("file:///android_asset/pdfjs/"))
                {
                    view.loadUrl(url);
                    return true;
                }
                openExternally(url);
                return true;
            }
        });

        mWeb.setWebChromeClient(new ProgressChromeClient());
        // The URL is encoded so that its own '?', '&' and '/' cannot be read as part of
        // viewer.html's query. For example, 'abc' becomes 'YWJj' followed by the line break that
        // Base64.DEFAULT adds.
        url = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
        mWeb.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
    }
    
    @Override
    public void showLoading()
    {
    }
    
    @Override
    public void hideLoading()
    {
    }
    
    @Override
    public void showMessage(@NonNull String message)
    {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }
    
    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }
    
    @Override
    public void killMyself()
    {
        finish();
    }

    private void openExternally(String link)
    {
        if (link == null)
        {
            return;
        }
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        // Any scheme other than http or https is ignored, and so is a link with no scheme at all
        // (getScheme returns null, which matches neither). File:, javascript: or intent: links
        // from the document therefore open nothing.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))
        {
            return;
        }
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        catch (ActivityNotFoundException e)
        {
            // When no installed app can view the link, the exception is caught here instead of
            // crashing the activity.
            com.jess.arms.utils.Preconditions.checkNotNull(e.getMessage());
        }
    }

    @Override
    protected void onDestroy()
    {
        // The clients are detached before destruction so that late callbacks cannot reach this
        // activity's views after they are gone.
        mWeb.setWebChromeClient(null);
        mWeb.setWebViewClient(null);
        super.onDestroy();
    }

    private class ProgressChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(newProgress);
            // The bar is made visible on every update and hidden only once progress reaches 100,
            // so a new page load shows it again.
            if (newProgress >= 100)
            {
                // 网页加载完毕，关闭ProgressBar
                mProgressbar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view,newProgress);
        }
    }
}
