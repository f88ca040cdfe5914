package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SettingsContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds its collaborators only until onDestroy() runs. After that, all four fields are null.
 */
@com.jess.arms.di.scope.ActivityScope
public class SettingsPresenter extends com.jess.arms.mvp.BasePresenter<SettingsContract.SettingsModel, SettingsContract.SettingsView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public SettingsPresenter(SettingsContract.SettingsModel model, SettingsContract.SettingsView rootView
            , RxErrorHandler handler, Application application, ImageLoader loader, com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, while the fields are still set, and only then are the references
        // dropped.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
