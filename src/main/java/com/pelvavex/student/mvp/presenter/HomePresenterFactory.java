/*
 * Builds HomePresenter instances for Dagger from a ClassRoomModel, a ClassRoomView and four shared
 * app objects. get() calls each provider once, in the order of the presenter constructor's
 * parameters, builds the presenter and runs membersInjector on it before returning it. The
 * constructor only stores the providers, so none of them is called until get().
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ClassRoomContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for HomePresenter. Nothing is cached here, so every get() builds a new presenter.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
    /**
     * Fills injected members after construction, so the HomePresenter constructor cannot use them.
     */
    private final MembersInjector<HomePresenter> membersInjector;
    /**
     * The model and view providers use the ClassRoomContract types, which are what the
     * HomePresenter constructor takes here.
     */
    private final Provider<ClassRoomContract.ClassRoomModel> modelProvider;
    private final Provider<ClassRoomContract.ClassRoomView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector,
                             Provider<ClassRoomContract.ClassRoomModel> modelProvider,
                             Provider<ClassRoomContract.ClassRoomView> viewProvider,
                             Provider<RxErrorHandler> errorHandlerProvider,
                             Provider<Application> applicationProvider,
                             Provider<ImageLoader> imageLoaderProvider,
                             Provider<AppManager> appManagerProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is kept
        // and fails at get().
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
    public HomePresenter get() {
        // Each call returns a new presenter; whether the model or view inside is shared depends on
        // how their providers are bound.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HomePresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Same as calling the public constructor with the arguments in the same order.
     */
    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector,
            Provider<ClassRoomContract.ClassRoomModel> modelProvider,
            Provider<ClassRoomContract.ClassRoomView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new HomePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
