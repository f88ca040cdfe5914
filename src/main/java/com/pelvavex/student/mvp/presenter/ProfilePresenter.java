package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ProfileContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its collaborator references live only until onDestroy(). Code that runs after onDestroy() sees them as null.
 */
@com.jess.arms.di.scope.ActivityScope
public class ProfilePresenter extends com.jess.arms.mvp.BasePresenter<ProfileContract.ProfileModel, ProfileContract.ProfileView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public ProfilePresenter(ProfileContract.ProfileModel model, ProfileContract.ProfileView rootView
            , RxErrorHandler handler, Application application, ImageLoader loader, com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() is called before the references are cleared, so the base class still runs with
        // them in place.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
