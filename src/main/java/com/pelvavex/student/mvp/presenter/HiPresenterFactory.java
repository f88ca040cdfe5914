/*
 * Dagger factory for HiPresenter. Each get() call reads one value from each of the six providers,
 * constructs a new presenter with them in constructor order, and lets the members injector finish
 * that instance before returning it. The instance is not kept, so repeated calls produce distinct
 * presenters. The static create method wraps the same constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.HiContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HiPresenterFactory implements Factory<HiPresenter> {
    /**
     * Runs on each new presenter after its constructor. It can only set members that the
     * constructor has not already set from the providers.
     */
    private final MembersInjector<HiPresenter> membersInjector;

    private final Provider<HiContract.HiModel> modelProvider;

    private final Provider<HiContract.HiView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public HiPresenterFactory(MembersInjector<HiPresenter> membersInjector
            , Provider<HiContract.HiModel> modelProvider
            , Provider<HiContract.HiView> viewProvider
            , Provider<RxErrorHandler> errorHandlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // These asserts are active only when the JVM enables assertions. Without that, a null
        // provider is accepted here and fails on the first get() with a NullPointerException.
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
    public HiPresenter get() {
        // The providers are called in the order the constructor lists its parameters: model, view,
        // error handler, application, image loader, app manager.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HiPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Does the same as the constructor but returns the Factory interface type.
     */
    public static Factory<HiPresenter> create(MembersInjector<HiPresenter> membersInjector,
                                              Provider<HiContract.HiModel> modelProvider,
                                              Provider<HiContract.HiView> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider,
                                              Provider<Application> applicationProvider,
                                              Provider<ImageLoader> imageLoaderProvider,
                                              Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new HiPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
