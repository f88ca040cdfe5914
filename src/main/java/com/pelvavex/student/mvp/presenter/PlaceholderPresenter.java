/*
 * Presenter for the placeholder screen. The superclass constructor stores the model and view, and
 * the four other injected services sit in private fields until onDestroy clears them.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.PlaceholderContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This presenter makes no requests. It only holds the injected dependencies.
 */
@ActivityScope
public class PlaceholderPresenter extends BasePresenter<PlaceholderContract.PlaceholderModel, PlaceholderContract.PlaceholderView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PlaceholderPresenter(PlaceholderContract.PlaceholderModel model, PlaceholderContract.PlaceholderView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * super.onDestroy runs before the references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on the four fields are null, so any code that runs on this presenter after
        // onDestroy must not use them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
