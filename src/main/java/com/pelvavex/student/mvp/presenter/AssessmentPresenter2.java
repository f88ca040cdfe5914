package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.b.c.a_2;
import com.jess.arms.d.c;
import com.jess.arms.e.b_2;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.AssessmentHolder;
import com.pelvavex.student.mvp.contract.HomeContract;
import com.pelvavex.student.mvp.ui.activity.AssesementActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Opens the assessment screen from the current activity.
 */
@a_2
public class AssessmentPresenter2 extends
        b_2<HomeContract.HomeModel, HomeContract.HomeView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private c appManager;

    @Inject
    public AssessmentPresenter2(HomeContract.HomeModel model,
                                HomeContract.HomeView view,
                                RxErrorHandler errorHandler,
                                Application application, ImageLoader imageLoader,
                                c appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        // Each new instance clears the held assessment, so a value set before this presenter
        // existed is not kept.
        AssessmentHolder.getInstance().setAssessment(null);
    }

    public void onCountChanged(int count) {
    }

    public void openAssessment() {
        // Explicit intent from e_.currentActivity() to AssesementActivity. It needs a non-null
        // current activity at this point.
        Intent intent = new Intent();
        intent.setClass(e_.currentActivity(), AssesementActivity.class);
        e_.launchActivity(intent);
    }

    /**
     * Drops the four injected references after super.b(), so later calls on this instance see null
     * for them.
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
