/*
 * Supplies Dagger with UpdateInfoPresenter instances. create stores a members injector and six
 * providers; each get() pulls one value from every provider and passes them to the
 * UpdateInfoPresenter constructor in this order: model, view, error handler, application, image
 * loader and app manager. It then runs member injection on the new object before returning it. The
 * factory holds no presenter itself, and whether the providers return shared or fresh objects is
 * decided by them.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.UpdateContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Apart from its final fields the factory keeps no state, so one instance can answer any number of
 * get() calls.
 */
public final class ChapterPresenterFactory implements Factory<UpdateInfoPresenter> {

    /**
     * Applies field and method injection to each presenter after its constructor has run.
     */
    private final MembersInjector<UpdateInfoPresenter> membersInjector;
    private final javax.inject.Provider<UpdateContract.UpdateModel> modelProvider;
    private final javax.inject.Provider<UpdateContract.UpdateView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public ChapterPresenterFactory(
            MembersInjector<UpdateInfoPresenter> membersInjector,
            javax.inject.Provider<UpdateContract.UpdateModel> modelProvider,
            javax.inject.Provider<UpdateContract.UpdateView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // These asserts are checked only when Java assertions are enabled; with assertions off, a
        // null argument is stored as it is and fails with a NullPointerException later, in get().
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
    public UpdateInfoPresenter get() {
        // Every call builds a new UpdateInfoPresenter. MembersInjectors.injectMembers hands the
        // instance to membersInjector and then returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new UpdateInfoPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static entry point that does nothing but wrap the arguments. They must come in the same
     * order as the constructor's parameters.
     */
    public static Factory<UpdateInfoPresenter> create(
            MembersInjector<UpdateInfoPresenter> membersInjector,
            javax.inject.Provider<UpdateContract.UpdateModel> modelProvider,
            javax.inject.Provider<UpdateContract.UpdateView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new ChapterPresenterFactory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

}
