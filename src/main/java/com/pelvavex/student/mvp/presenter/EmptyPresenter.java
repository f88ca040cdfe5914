/*
 * A presenter over the ExamContract2 model and view that only stores its injected collaborators
 * and releases them in onDestroy. It starts no requests and makes no view calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ExamContract2;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EmptyPresenter extends BasePresenter<ExamContract2.ExamModel, ExamContract2.ExamView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public EmptyPresenter(ExamContract2.ExamModel model, ExamContract2.ExamView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The body is empty, so calling refresh changes no state.
     */
    public void refresh(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The collaborator references are dropped after the base teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
