/*
 * Holds the score model and view for one activity scope, together with four app-wide services
 * passed in by injection. It adds no request logic of its own and only releases those four
 * references when the presenter is destroyed.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ScoreContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class CodeCheckPresenter extends com.jess.arms.mvp.BasePresenter<ScoreContract.ScoreModel, ScoreContract.ScoreView> {
    /**
     * Set once by the constructor and cleared in onDestroy. No other method in this class reads
     * them.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public CodeCheckPresenter(ScoreContract.ScoreModel model, ScoreContract.ScoreView view,
                              RxErrorHandler rxErrorHandler, Application application,
                              ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // The base class keeps the model and view, so only the remaining four arguments are stored
        // here.
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * super.onDestroy() is called first, and then the four held references are set to null.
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
