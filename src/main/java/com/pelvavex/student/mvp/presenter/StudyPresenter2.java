/*
 * Presenter for a help-contract screen that stores the injected model, view and shared app
 * services and releases the services in onDestroy. It adds no data loading of its own and relies
 * on BasePresenter for anything beyond holding these references.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.HelpContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity scope gives one instance per activity component.
 */
@com.jess.arms.di.scope.ActivityScope
public class StudyPresenter2 extends com.jess.arms.mvp.BasePresenter<HelpContract.HelpModel, HelpContract.HelpView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public StudyPresenter2(HelpContract.HelpModel model, HelpContract.HelpView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * The base teardown runs before the service references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
