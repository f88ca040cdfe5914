/*
 * Presenter for a training-contract screen. It receives a model, a view and shared app services
 * through its injected constructor and clears the service references in onDestroy. Besides those
 * references it holds an item list and an adapter field, but it defines no methods that load data
 * or fill them.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.TrainingContract;
import com.pelvavex.student.mvp.model.entity.TrainingItemntity;
import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class TrainingPresenter extends com.jess.arms.mvp.BasePresenter<TrainingContract.TrainingModel, TrainingContract.TrainingView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Starts as an empty ArrayList rather than null; onDestroy does not clear it.
     */
    private List<TrainingItemntity> items=new ArrayList<>();
    /**
     * Stays null unless assigned elsewhere; onDestroy leaves it untouched as well.
     */
    private TrainingAdapter adapter;

    @Inject
    public TrainingPresenter(TrainingContract.TrainingModel model, TrainingContract.TrainingView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }



    /**
     * Calls the base teardown, then drops the injected service references.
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
