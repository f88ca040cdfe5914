/*
 * Presenter for a screen bound to the empty contract, with no behaviour of its own. It stores the
 * injected error handler, Application, ImageLoader and AppManager, and clears them again in
 * onDestroy after the base class cleanup.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.EmptyContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SimplePresenter extends BasePresenter<EmptyContract.EmptyModel, EmptyContract.EmptyView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SimplePresenter(EmptyContract.EmptyModel model, EmptyContract.EmptyView rootView,
                           RxErrorHandler errorHandler,
                           Application application,
                           ImageLoader imageLoader,
                           AppManager appManager) {
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clearing happens after super.onDestroy, so the base cleanup still runs while these
        // references are set.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
