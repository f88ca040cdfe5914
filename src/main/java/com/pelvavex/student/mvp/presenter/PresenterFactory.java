/*
 * Dagger factory that produces FormativeListPresenter instances, despite its general name. Each
 * get() call pulls one value from each of the six providers, builds a new presenter with them, and
 * applies the members injector to it before returning it. Nothing is reused between calls. create
 * is a static shortcut to the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.FormativeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterFactory implements Factory<FormativeListPresenter> {
    /**
     * Completes each new presenter after construction, so any members it injects see constructor
     * state already in place.
     */
    private final MembersInjector<FormativeListPresenter> membersInjector;

    private final Provider<FormativeContract.FormativeModel> modelProvider;

    private final Provider<FormativeContract.FormativeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public PresenterFactory(MembersInjector<FormativeListPresenter> membersInjector, Provider<FormativeContract.FormativeModel> modelProvider, Provider<FormativeContract.FormativeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Only enforced when assertions are enabled. Otherwise a null provider stays stored until
        // get() dereferences it and throws a NullPointerException.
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
    public FormativeListPresenter get() {
        // Every call asks every provider again, so a provider that returns new objects gives each
        // presenter its own dependencies.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FormativeListPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Forwards unchanged to the constructor and exposes the result only as a Factory.
     */
    public static Factory<FormativeListPresenter> create(MembersInjector<FormativeListPresenter> membersInjector, Provider<FormativeContract.FormativeModel> modelProvider, Provider<FormativeContract.FormativeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new PresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
