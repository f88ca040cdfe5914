/*
 * Produces SettingsPresenter objects for Dagger from six providers and a members injector. get()
 * hands off to createPresenter, which asks each provider for a value. It builds the presenter with
 * the settings model and view plus the error handler, application, image loader and app manager,
 * then lets the members injector finish the object. create just calls the constructor with the
 * same arguments.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SettingsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    private final MembersInjector<SettingsPresenter> membersInjector;

    private final Provider<SettingsContract.SettingsModel> modelProvider;

    private final Provider<SettingsContract.SettingsView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<com.jess.arms.integration.AppManager> appManager;

    public SettingsPresenterFactory(
            MembersInjector<SettingsPresenter> membersInjector,
            Provider<SettingsContract.SettingsModel> modelProvider,
            Provider<SettingsContract.SettingsView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // These asserts are skipped unless assertions are enabled. When they are enabled, a null
        // argument throws AssertionError here instead of failing later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert rxErrorHandler != null;
        this.rxErrorHandler = rxErrorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    @Override
    public SettingsPresenter get() {
        return createPresenter();
    }

    public SettingsPresenter createPresenter() {
        // Construction comes first and member injection second, so injected members are not yet
        // set while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SettingsPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        rxErrorHandler.get(),
                        application.get(),
                        imageLoader.get(),
                        appManager.get()));
    }

    public static Factory<SettingsPresenter> create(
            MembersInjector<SettingsPresenter> membersInjector,
            Provider<SettingsContract.SettingsModel> modelProvider,
            Provider<SettingsContract.SettingsView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // A static shorthand for the constructor that adds no checks of its own.
        return new SettingsPresenterFactory(
                membersInjector, modelProvider, viewProvider, rxErrorHandler, application, imageLoader, appManager);
    }
}
