/*
 * Builds AccountPresenter2 instances for Dagger. The constructor stores one Provider for each
 * constructor dependency, plus a MembersInjector. Each get() call pulls a fresh value from every
 * provider, passes them to the AccountPresenter2 constructor, then runs member injection on the
 * new object before returning it. The static create method is the entry point the component uses
 * and only forwards to the constructor, so the factory holds no state beyond these final
 * references.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.AccountContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenter2_Factory implements Factory<AccountPresenter2> {
  private final MembersInjector<AccountPresenter2> membersInjector;

  private final Provider<AccountContract2.AccountModel> modelProvider;

  private final Provider<AccountContract2.AccountView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public AccountPresenter2_Factory(
      MembersInjector<AccountPresenter2> membersInjector,
      Provider<AccountContract2.AccountModel> modelProvider,
      Provider<AccountContract2.AccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // The assert checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and surfaces later as a NullPointerException inside get().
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
  public AccountPresenter2 get() {
    // A new presenter is built on every call. The providers are read in argument order (model,
    // view, error handler, application, image loader, app manager), and field or method injection
    // runs only after the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<AccountPresenter2> create(
      MembersInjector<AccountPresenter2> membersInjector,
      Provider<AccountContract2.AccountModel> modelProvider,
      Provider<AccountContract2.AccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new AccountPresenter2_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
