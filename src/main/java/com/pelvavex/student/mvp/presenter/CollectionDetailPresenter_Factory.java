/*
 * Builds CollectionDetailPresenter instances for Dagger from a members injector and one provider
 * for each constructor argument. get delegates to createInstance, which asks every provider for a
 * value in constructor-argument order. It then constructs the presenter and passes it through the
 * members injector before returning it. create is a static shortcut to the constructor. The
 * factory keeps no built instance, so each get call produces a new presenter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CollectionDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionDetailPresenter_Factory implements Factory<CollectionDetailPresenter> {
    private final MembersInjector<CollectionDetailPresenter> membersInjector;
    private final Provider<CollectionDetailContract.CollectionDetailModel> modelProvider;
    private final Provider<CollectionDetailContract.CollectionDetailView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    @Override
    public CollectionDetailPresenter get() {
        // The factory caches nothing, so every call here yields a newly constructed and injected
        // presenter.
        return createInstance();
    }

    public CollectionDetailPresenter_Factory(MembersInjector<CollectionDetailPresenter> membersInjector,
                                             Provider<CollectionDetailContract.CollectionDetailModel> modelProvider,
                                             Provider<CollectionDetailContract.CollectionDetailView> viewProvider,
                                             Provider<RxErrorHandler> errorHandlerProvider,
                                             Provider<Application> applicationProvider,
                                             Provider<ImageLoader> imageLoaderProvider,
                                             Provider<AppManager> appManagerProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored here and fails later, when createInstance calls get on it.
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

    public CollectionDetailPresenter createInstance() {
        // injectMembers runs member injection on the new presenter and returns that same
        // presenter. As a result, the constructor has finished before any injected members are
        // set.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CollectionDetailPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor, but the declared return type exposes only
     * the Factory interface to callers.
     */
    public static Factory<CollectionDetailPresenter> create(
            MembersInjector<CollectionDetailPresenter> membersInjector,
            Provider<CollectionDetailContract.CollectionDetailModel> modelProvider,
            Provider<CollectionDetailContract.CollectionDetailView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CollectionDetailPresenter_Factory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
