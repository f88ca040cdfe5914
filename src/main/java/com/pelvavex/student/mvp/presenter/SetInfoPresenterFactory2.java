/*
 * Dagger factory that makes a new SetInfoPresenter2 on every get(). It reads the user-info model
 * and view and four app services from its six providers, calls the injected constructor with them,
 * then passes the new presenter to the members injector before returning it. The providers are
 * held for the factory's lifetime and read only in get(), so each presenter takes whatever they
 * give at that moment. create is a static shortcut for the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.UserInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetInfoPresenterFactory2 implements Factory<SetInfoPresenter2> {
  /**
   * Applied after the constructor has run, so injected members are not set while it executes.
   */
  private final MembersInjector<SetInfoPresenter2> membersInjector;

  private final Provider<UserInfoContract.UserInfoModel> modelProvider;

  private final Provider<UserInfoContract.UserInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SetInfoPresenterFactory2(MembersInjector<SetInfoPresenter2> membersInjector,
      Provider<UserInfoContract.UserInfoModel> modelProvider,
      Provider<UserInfoContract.UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored without
    // complaint and fails inside get().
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
  public SetInfoPresenter2 get() {
    // Arguments are pulled in the order model, view, error handler, application, image loader, app
    // manager. The call returns the same instance after member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetInfoPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static form of the constructor, typed as the Factory interface.
   */
  public static Factory<SetInfoPresenter2> create(MembersInjector<SetInfoPresenter2> membersInjector,
      Provider<UserInfoContract.UserInfoModel> modelProvider,
      Provider<UserInfoContract.UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetInfoPresenterFactory2(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
