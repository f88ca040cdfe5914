/*
 * Dagger factory that builds a new GatePresenter each time get() is called. Each call asks each of
 * the six providers for one value, passes them to the presenter's constructor in its parameter
 * order, and then applies the members injector to the new instance before returning it. The static
 * create method only forwards its arguments to the constructor, so the two ways of building the
 * factory behave the same.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.GateContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GatePresenterFactory implements Factory<GatePresenter> {
    /**
     * Applied after construction, so any field or method injection on GatePresenter runs after the
     * constructor has stored its dependencies.
     */
    private final MembersInjector<GatePresenter> membersInjector;

    private final Provider<GateContract.GateModel> modelProvider;

    private final Provider<GateContract.GateView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public GatePresenterFactory(MembersInjector<GatePresenter> membersInjector
            , Provider<GateContract.GateModel> modelProvider
            , Provider<GateContract.GateView> viewProvider
            , Provider<RxErrorHandler> errorHandlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later, inside get(), with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public GatePresenter get() {
        // Nothing is cached: two calls return two separate presenters, each built from whatever
        // the providers return at that moment.
        return MembersInjectors.injectMembers(
                membersInjector,
                new GatePresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Returns the instance typed as the Factory interface, so callers depend only on get().
     */
    public static Factory<GatePresenter> create(MembersInjector<GatePresenter> membersInjector,
                                                Provider<GateContract.GateModel> modelProvider,
                                                Provider<GateContract.GateView> viewProvider,
                                                Provider<RxErrorHandler> errorHandlerProvider,
                                                Provider<Application> applicationProvider,
                                                Provider<ImageLoader> imageLoaderProvider,
                                                Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new GatePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
