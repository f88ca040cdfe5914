/*
 * Presenter for the download contract that only holds its model, its view and four injected
 * dependencies. It has no request methods, and onDestroy releases the dependencies after the base
 * teardown.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.DownloadContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SimplePresenter3 extends
        BasePresenter<DownloadContract.DownloadModel, DownloadContract.DownloadView> {
    /**
     * Injected in the constructor and cleared in onDestroy; no method of this class reads them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * SimplePresenter_Factory calls this constructor and supplies the arguments from its providers
     * in this order.
     */
    @Inject
    public SimplePresenter3(DownloadContract.DownloadModel model,
                               DownloadContract.DownloadView view,
                               RxErrorHandler errorHandler,
                               Application application, ImageLoader imageLoader,
                               AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After super.onDestroy() the four references are set to null, so later calls on this instance see
        // null for them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
