/*
 * Creates ErrorListPresenter objects for Dagger. It keeps a members injector and six providers
 * matching the presenter constructor. A call to get() or newInstance fetches one value from each
 * provider, constructs the presenter, and then applies member injection to it. Nothing is cached,
 * so every request produces a new presenter. The static create method wraps the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ErrorContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ErrorListPresenterFactory implements Factory<ErrorListPresenter> {
  /**
   * Used only after construction, to inject members into the presenter newInstance has just built.
   */
  private final MembersInjector<ErrorListPresenter> membersInjector;

  private final Provider<ErrorContract.ErrorModel> modelProvider;

  private final Provider<ErrorContract.ErrorView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ErrorListPresenterFactory(
      MembersInjector<ErrorListPresenter> membersInjector,
      Provider<ErrorContract.ErrorModel> modelProvider,
      Provider<ErrorContract.ErrorView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only effective with assertions enabled; otherwise null providers are accepted here and fail
    // later inside newInstance.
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
  public ErrorListPresenter get() {
    return newInstance();
  }

  public ErrorListPresenter newInstance() {
    // Each provider is called exactly once for every presenter built, in the order the constructor
    // lists its parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ErrorListPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same result as calling the constructor, exposed as a Factory.
   */
  public static Factory<ErrorListPresenter> create(
      MembersInjector<ErrorListPresenter> membersInjector,
      Provider<ErrorContract.ErrorModel> modelProvider,
      Provider<ErrorContract.ErrorView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ErrorListPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
