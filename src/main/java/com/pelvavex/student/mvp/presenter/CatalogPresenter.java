/*
 * Holds the collaborators for a cart-contract screen. Dagger builds it through the injected
 * constructor with a model, a view and shared app services, and onDestroy releases the services.
 * It defines no loading logic of its own, so any work on the model or view goes through what
 * BasePresenter provides.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CartContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity scope means one instance is shared within a single activity's component.
 */
@com.jess.arms.di.scope.ActivityScope
public class CatalogPresenter extends com.jess.arms.mvp.BasePresenter<CartContract.CartModel, CartContract.CartView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public CatalogPresenter(CartContract.CartModel model, CartContract.CartView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The base teardown runs first, then the service references are cleared.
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
