package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CartContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter over the cart model and view. Its only state is the injected collaborators.
 */
@com.jess.arms.b.c.a_2
public class CatalogPresenter extends com.jess.arms.e.b_2<CartContract.CartModel, CartContract.CartView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.d.c appManager;

    @Inject
    public CatalogPresenter(CartContract.CartModel model, CartContract.CartView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.d.c appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The base teardown runs first. The references are then cleared, so the presenter keeps no
     * Application, handler or loader alive afterwards.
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
