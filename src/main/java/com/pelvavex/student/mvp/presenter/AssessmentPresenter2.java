/*
 * Presenter for the home view that resets the shared AssessmentHolder when it is built and opens
 * AssesementActivity through the view on request. It keeps the injected error handler,
 * application, image loader and app manager, but no method shown here reads them, and onDestroy
 * nulls them after the base teardown. openAssessment relies on mRootView still returning a current
 * activity, so it has to run while the view is alive.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.AssessmentHolder;
import com.pelvavex.student.mvp.contract.HomeContract;
import com.pelvavex.student.mvp.ui.activity.AssesementActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AssessmentPresenter2 extends
        BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {
    /**
     * Injected dependencies, held from construction until onDestroy clears them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public AssessmentPresenter2(HomeContract.HomeModel model,
                                HomeContract.HomeView view,
                                RxErrorHandler errorHandler,
                                Application application, ImageLoader imageLoader,
                                AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        // Calls setAssessment(null) on the holder singleton every time a presenter is created, so
        // it runs before openAssessment can be called on this instance.
        AssessmentHolder.getInstance().setAssessment(null);
    }

    public void onCountChanged(int count) {
    }

    public void openAssessment() {
        // Explicit intent from mRootView.currentActivity() to AssesementActivity. It needs a non-null
        // current activity at this point.
        Intent intent = new Intent();
        intent.setClass(mRootView.currentActivity(), AssesementActivity.class);
        mRootView.launchActivity(intent);
    }

    /**
     * Drops the four injected references after super.onDestroy(), so later calls on this instance see null
     * for them.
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
