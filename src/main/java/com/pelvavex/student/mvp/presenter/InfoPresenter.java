/*
 * Holds the course model and view for one activity scope, together with four injected app
 * services. It has no request methods and only releases those four references when destroyed.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CourseContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class InfoPresenter extends com.jess.arms.mvp.BasePresenter<CourseContract.CourseModel, CourseContract.CourseView> {

    /**
     * Assigned only in the constructor and set back to null in onDestroy. Nothing in this class
     * reads them.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public InfoPresenter(CourseContract.CourseModel model, CourseContract.CourseView view,
                         RxErrorHandler rxErrorHandler, Application application,
                         ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // The model and view go to the base presenter, and the other four arguments are kept in
        // this class's own fields.
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * super.onDestroy() runs first, and then the four references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
