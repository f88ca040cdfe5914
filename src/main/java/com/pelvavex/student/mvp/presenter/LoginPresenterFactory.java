/*
 * Produces LoginPresenter instances for Dagger. The constructor or create stores a members
 * injector and providers for the account model, account view, error handler, application, image
 * loader and app manager. Calling get resolves all six providers in that order, constructs a new
 * LoginPresenter, and hands it to the members injector before returning it. Because nothing is
 * cached here, every get call yields a separate presenter with its own subscriptions.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.AccountContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory
        implements Factory<LoginPresenter> {
    /**
     * Runs on each presenter in get after the constructor, so any injected members are set on a
     * fully built object.
     */
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<AccountContract.AccountModel> accountModelProvider;
    private final Provider<AccountContract.AccountView> accountViewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersinjector, Provider<AccountContract.AccountModel> provider, Provider<AccountContract.AccountView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5) {
        // These asserts require non-null arguments only when assertions are enabled. Otherwise, a
        // null reaches get and fails there.
        assert membersinjector != null;
        membersInjector = membersinjector;
        assert provider != null;
        accountModelProvider = provider;
        assert provider1 != null;
        accountViewProvider = provider1;
        assert provider2 != null;
        rxErrorHandlerProvider = provider2;
        assert provider3 != null;
        applicationProvider = provider3;
        assert provider4 != null;
        imageLoaderProvider = provider4;
        assert provider5 != null;
        appManagerProvider = provider5;
    }

    /**
     * A static convenience that forwards all seven arguments to the constructor unchanged and in
     * the same order.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersinjector, Provider<AccountContract.AccountModel> provider, Provider<AccountContract.AccountView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5) {
        return new LoginPresenterFactory(membersinjector, provider, provider1, provider2, provider3, provider4, provider5);
    }

    /**
     * The model and view providers are resolved first, then the four services, matching the
     * LoginPresenter constructor's parameter order.
     */
    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(accountModelProvider.get(), accountViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }
}
