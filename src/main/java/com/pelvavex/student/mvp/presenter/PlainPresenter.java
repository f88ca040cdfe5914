/*
 * Presenter for the search screen. Dagger builds it with the search model and view and four shared
 * app services, and it adds no other behaviour. The services stay in fields until onDestroy, which
 * runs the base-class teardown before dropping all four references.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SearchContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PlainPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView> {
    /**
     * None of these four fields is read in this class; the constructor sets them and onDestroy
     * clears them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    @Inject
    public PlainPresenter(SearchContract.SearchModel model, SearchContract.SearchView rootView,
                          RxErrorHandler handler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the base class tears down while the services are still
        // held; any later read of these fields sees null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
