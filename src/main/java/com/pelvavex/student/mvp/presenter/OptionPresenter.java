/*
 * Presenter for the ClassListContract model and view that stores four injected collaborators and
 * clears them in onDestroy.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ClassListContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class OptionPresenter extends com.jess.arms.mvp.BasePresenter<ClassListContract.ClassListModel, ClassListContract.ClassListView> {
    private RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    /**
     * Built by OptionPresenterFactory, which supplies each argument from its own Provider in this
     * order.
     */
    @Inject
    public OptionPresenter(ClassListContract.ClassListModel model, ClassListContract.ClassListView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // The base class keeps model and view, which subclasses reach as mModel and mRootView;
        // only the other four arguments are stored here.
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * After super.onDestroy(), the four collaborators are released.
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
