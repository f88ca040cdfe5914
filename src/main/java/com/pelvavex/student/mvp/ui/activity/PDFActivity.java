/*
 * Displays a downloaded PDF in a com.tencent.smtt WebView. start packs the URL and file name into
 * the intent. initData configures the WebView and passes both values to
 * DownloadPresenter.downloadOrOpen. The presenter answers through openFile with a local path, or
 * through an ItemState event delivered on the main thread. The loading dialog closes either when
 * the file is shown or when a failed download ends the screen.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.event.ItemState;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerPdfComponent;
import com.pelvavex.student.di.module.ExamModule;
import com.pelvavex.student.mvp.contract.ExamContract;
import com.pelvavex.student.mvp.presenter.DownloadPresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PDFActivity extends BaseActivity<DownloadPresenter> implements ExamContract.ExamView {

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The context only builds the intent, and the launch itself goes through
     * ArmsUtils.startActivity. Both extra keys must match the ones initData reads back.
     */
    public static void start(Context context, String url, String filename) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("intent_url_key", url);
        intent.putExtra("intent_filename_key", filename);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPdfComponent.builder().setAppComponent(appComponent).setServiceModule(new ExamModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pdf;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Settings are applied before the presenter is asked to act, so they are in place by the
        // time openFile loads the viewer page.
        initWebSettings();

        String url = getIntent().getStringExtra("intent_url_key");
        String filename = getIntent().getStringExtra("intent_filename_key");
        mPresenter.downloadOrOpen(url, filename);
    }

    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(createAdapter(), "正在加载");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(createAdapter());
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
     * A true flag only shows the event content as a snackbar and leaves the loading dialog up. A
     * false flag hides the dialog, toasts the item title and closes the screen.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getDownEvent(ItemState itemState) {
        if (itemState.getFlag()) {
            showMessage(itemState.getContent());
        } else {
            hideLoading();
            ToastUtils.showToast("下载失败:" + itemState.getTitle());
            killMyself();
        }
    }

    @Override
    public BaseActivity createAdapter() {
        return PDFActivity.this;
    }

    @Override
    public void openFile(String content) {
        final String pdfPath = content;
        PDFActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("file:///android_asset/index.html?pdf=" + pdfPath);
                hideLoading();
            }
        });

    }
}
