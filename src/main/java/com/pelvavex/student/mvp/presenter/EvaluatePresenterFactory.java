/*
 * Supplies Dagger with EvaluatePresenter instances. create keeps the members injector and six
 * providers. Each get() takes one value from every provider in constructor order (model, view,
 * error handler, application, image loader, app manager), builds a new EvaluatePresenter and runs
 * member injection on it before returning it. The factory caches nothing, so each call yields a
 * distinct presenter, while any sharing of its dependencies depends on the providers.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.EvaluateContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The final provider fields are its only state, so one factory can serve any number of get()
 * calls.
 */
public final class EvaluatePresenterFactory implements Factory<EvaluatePresenter> {

    /**
     * Injects the presenter's members once its constructor has finished.
     */
    private final MembersInjector<EvaluatePresenter> membersInjector;
    private final javax.inject.Provider<EvaluateContract.EvaluateModel> modelProvider;
    private final javax.inject.Provider<EvaluateContract.EvaluateView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public EvaluatePresenterFactory(
            MembersInjector<EvaluatePresenter> membersInjector,
            javax.inject.Provider<EvaluateContract.EvaluateModel> modelProvider,
            javax.inject.Provider<EvaluateContract.EvaluateView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Assertions are evaluated only when enabled; otherwise a null argument is stored silently
        // and fails later, in get().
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
    public EvaluatePresenter get() {
        // Creates a new presenter on every call; injectMembers runs membersInjector on it and
        // returns the same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EvaluatePresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static wrapper around the constructor with the same argument order; it performs no other
     * work.
     */
    public static Factory<EvaluatePresenter> create(
            MembersInjector<EvaluatePresenter> membersInjector,
            javax.inject.Provider<EvaluateContract.EvaluateModel> modelProvider,
            javax.inject.Provider<EvaluateContract.EvaluateView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new EvaluatePresenterFactory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

}
