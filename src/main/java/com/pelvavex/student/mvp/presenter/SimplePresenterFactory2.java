/*
 * Dagger factory for SimplePresenter2, the message detail presenter. Each get() call queries the
 * six providers once, in the constructor's parameter order, builds a new presenter, and applies
 * the members injector to it before returning it. No instance is cached, so each call returns a
 * separate presenter. The static create method builds the factory with the same arguments as the
 * constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.MessageDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimplePresenterFactory2 implements Factory<SimplePresenter2> {
    /**
     * Used after the constructor, so any injected members are set on an already constructed
     * presenter.
     */
    private final MembersInjector<SimplePresenter2> membersInjector;

    private final Provider<MessageDetailContract.MessageDetailModel> modelProvider;

    private final Provider<MessageDetailContract.MessageDetailView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public SimplePresenterFactory2(MembersInjector<SimplePresenter2> membersInjector
            , Provider<MessageDetailContract.MessageDetailModel> modelProvider
            , Provider<MessageDetailContract.MessageDetailView> viewProvider
            , Provider<RxErrorHandler> errorHandlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // These asserts have effect only with assertions enabled. Otherwise a null provider passes
        // silently and get() then throws a NullPointerException when it calls that provider.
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
    public SimplePresenter2 get() {
        // The view provider is asked on every call, so each presenter is bound to whatever view
        // that provider returns at the time.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SimplePresenter2(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Gives callers a static way to build the factory and returns it as the Factory interface
     * rather than the concrete class.
     */
    public static Factory<SimplePresenter2> create(MembersInjector<SimplePresenter2> membersInjector,
                                                   Provider<MessageDetailContract.MessageDetailModel> modelProvider,
                                                   Provider<MessageDetailContract.MessageDetailView> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<ImageLoader> imageLoaderProvider,
                                                   Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new SimplePresenterFactory2(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
