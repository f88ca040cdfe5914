/*
 * Creates a YearPagerAdapter for the view's pager, using the support FragmentManager of the object
 * the view returns from createAdapter. The adapter is built and passed to setAdapter only on the
 * first setupAdapter call. Later calls leave the existing adapter untouched.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.AvatarContract;
import com.pelvavex.student.mvp.ui.adapter.YearPagerAdapter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TabPagerPresenter extends BasePresenter<AvatarContract.AvatarModel, AvatarContract.AvatarView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    private YearPagerAdapter tabAdapter;

    @Inject
    public TabPagerPresenter(AvatarContract.AvatarModel model, AvatarContract.AvatarView view, RxErrorHandler handler, Application app, ImageLoader loader, AppManager manager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = app;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected helpers are released; tabAdapter stays
        // set, so a later setupAdapter call does nothing.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void setupAdapter() {
        if (tabAdapter == null) {
            FragmentManager manager = mRootView.createAdapter().getSupportFragmentManager();
            tabAdapter = new YearPagerAdapter(manager);
            mRootView.setAdapter(tabAdapter);
        }
    }
}
