/*
 * Presenter for the topic contract, scoped to one activity. The injected constructor hands the
 * model and view to BasePresenter and keeps four shared collaborators in fields, and onDestroy
 * clears those fields after the base teardown.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.TopicContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds the injected collaborators and releases them in onDestroy(); it has no loading logic of its own.
 */
@com.jess.arms.di.scope.ActivityScope
public class ExercisePresenter2 extends com.jess.arms.mvp.BasePresenter<TopicContract.TopicModel, TopicContract.TopicView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * ExercisePresenterFactory2.get() calls this with every dependency already resolved. The model
     * and view go to the base class, and the rest stay in fields.
     */
    @Inject
    public ExercisePresenter2(TopicContract.TopicModel model, TopicContract.TopicView rootView,
                               RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }



    /**
     * The base teardown runs first, then the four fields are set to null so the presenter no
     * longer points at them.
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
