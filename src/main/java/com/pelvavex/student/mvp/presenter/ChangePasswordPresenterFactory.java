/*
 * Builds ChangePasswordPresenter instances for Dagger. Each get() pulls a model, view, error
 * handler, application, image loader and app manager from its providers and calls the presenter's
 * constructor. The result is then passed through the members injector. The factory holds only the
 * providers, so any reuse of objects depends on what those providers return.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ResetPasswordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
    /**
     * Applied to each new presenter by MembersInjectors.injectMembers, which returns the same
     * instance it was given.
     */
    private final MembersInjector<ChangePasswordPresenter> membersInjector;
    private final Provider<ResetPasswordContract.ResetPasswordModel> modelProvider;
    private final Provider<ResetPasswordContract.ResetPasswordView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ChangePasswordPresenterFactory(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ResetPasswordContract.ResetPasswordModel> modelProvider, Provider<ResetPasswordContract.ResetPasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // These asserts check each argument only when assertions are enabled; otherwise a null
        // provider is stored and only fails once get() calls it.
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
    public ChangePasswordPresenter get() {
        // Provider values are read in the constructor's parameter order: model, view, error
        // handler, application, image loader, app manager.
        return MembersInjectors.injectMembers(this.membersInjector, new ChangePasswordPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.imageLoaderProvider.get(), this.appManagerProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor and returns the instance typed as
     * Factory.
     */
    public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ResetPasswordContract.ResetPasswordModel> modelProvider, Provider<ResetPasswordContract.ResetPasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ChangePasswordPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
