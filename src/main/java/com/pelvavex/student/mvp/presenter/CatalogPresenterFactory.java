/*
 * Creates CatalogPresenter instances for Dagger. The providers given at construction are stored,
 * and each get() call pulls a value from every provider, constructs a new presenter with them and
 * runs member injection on it before returning it. The static create method is the entry point a
 * component uses to wire the providers in.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CartContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogPresenterFactory
    implements Factory<CatalogPresenter>
{

    // Applies field or method injection to the presenter after its constructor has run, so
    // injected members are set before the caller sees the object.
    private final MembersInjector<CatalogPresenter> membersInjector;
    private final Provider<CartContract.CartModel> model;
    private final Provider<CartContract.CartView> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<com.jess.arms.integration.AppManager> appManager;

    // The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
    // a null is stored and fails only when get() dereferences it.
    public CatalogPresenterFactory(MembersInjector<CatalogPresenter> membersInjector, Provider<CartContract.CartModel> model, Provider<CartContract.CartView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert model != null;
        this.model = model;
        assert rootView != null;
        this.rootView = rootView;
        assert errorHandler != null;
        this.errorHandler = errorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    @Override
    public CatalogPresenter get() {
        // No caching happens here: every call builds and injects a new presenter, with arguments
        // in the constructor's parameter order.
        return (CatalogPresenter) MembersInjectors.injectMembers(membersInjector, new CatalogPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    // Static counterpart of the constructor, returning the factory typed as the Factory interface.
    public static Factory<CatalogPresenter> create(MembersInjector<CatalogPresenter> membersInjector, Provider<CartContract.CartModel> model, Provider<CartContract.CartView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        return new CatalogPresenterFactory(membersInjector, model, rootView, errorHandler, application, imageLoader, appManager);
    }

}
