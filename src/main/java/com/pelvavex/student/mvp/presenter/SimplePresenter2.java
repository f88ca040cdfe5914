package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.MessageDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This presenter adds no behaviour of its own. It only holds the injected dependencies and
 * releases them in onDestroy().
 */
@com.jess.arms.di.scope.ActivityScope
public class SimplePresenter2 extends com.jess.arms.mvp.BasePresenter<MessageDetailContract.MessageDetailModel, MessageDetailContract.MessageDetailView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public SimplePresenter2(MessageDetailContract.MessageDetailModel model, MessageDetailContract.MessageDetailView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the four references are nulled. Any later use of them sees
        // null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
