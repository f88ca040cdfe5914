/*
 * Builds CollectionPresenter instances for Dagger. The factory stores a members injector and six
 * providers, one for each constructor argument. On every get it reads each provider once,
 * constructs the presenter, and returns it after the members injector has run. Nothing is cached
 * between calls. The static create method only forwards its arguments to the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CollectionContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
    private final MembersInjector<CollectionPresenter> membersInjector;
    private final Provider<CollectionContract.CollectionModel> modelProvider;
    private final Provider<CollectionContract.CollectionView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    @Override
    public CollectionPresenter get() {
        // Each call goes through createInstance, so the caller always receives a new presenter.
        return createInstance();
    }

    public CollectionPresenter_Factory(MembersInjector<CollectionPresenter> membersInjector,
                                       Provider<CollectionContract.CollectionModel> modelProvider, Provider<CollectionContract.CollectionView> viewProvider,
                                       Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                       Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The null checks take effect only with assertions enabled. Without them, a null provider
        // is kept and only fails when createInstance uses it.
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

    public CollectionPresenter createInstance() {
        // The providers are read in the order of the CollectionPresenter constructor parameters.
        // Member injection then runs on the constructed object, and injectMembers returns that
        // same object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CollectionPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * A static entry point that returns a new factory holding exactly the given injector and
     * providers.
     */
    public static Factory<CollectionPresenter> create(
            MembersInjector<CollectionPresenter> membersInjector,
            Provider<CollectionContract.CollectionModel> modelProvider, Provider<CollectionContract.CollectionView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CollectionPresenter_Factory(membersInjector, modelProvider, viewProvider,
                errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
