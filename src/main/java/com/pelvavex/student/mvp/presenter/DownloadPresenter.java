/*
 * Opens a file from the app's cache folder if it is already there, and otherwise starts a download
 * through DownIntentService. The presenter keeps no download state of its own: the cache path is
 * recomputed on each call. The view supplies both the file opener and the object handed to the
 * service.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.service.DownIntentService;
import com.pelvavex.student.app.utils.ResourceUtils;
import com.pelvavex.student.mvp.contract.ExamContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DownloadPresenter extends BasePresenter<ExamContract.ExamModel, ExamContract.ExamView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;


    @Inject
    public DownloadPresenter(ExamContract.ExamModel model, ExamContract.ExamView view, RxErrorHandler handler, Application app, ImageLoader loader, AppManager manager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = app;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The loading indicator is shown before the existence check, so it appears on both paths. The
     * file name is appended to the cache folder path directly with no separator added; for
     * example, a folder path of /cache/ and a.pdf give /cache/a.pdf.
     */
    public void downloadOrOpen(String url, String fileName) {
        String folder_path = com.jess.arms.utils.DataHelper.getCacheFilePath(PelvavexApplication.getInstance().getApplicationContext());
        final String file_path = folder_path + fileName;
        mRootView.showLoading();
        if (ResourceUtils.fileExists(file_path)) {

            mRootView.openFile(file_path);
        } else {

            // 开始下载吧
            DownIntentService.startDownload(mRootView.createAdapter(), url);
        }
    }
}
