/*
 * Dagger factory for StatusPresenter. It stores a members injector and six providers that line up
 * with the presenter's constructor. get() defers to newInstance, which takes one value from each
 * provider, constructs the presenter, then performs member injection and returns it. Nothing is
 * reused between calls, so every request gets a new presenter. The static create method simply
 * wraps the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SignContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StatusPresenterFactory implements Factory<StatusPresenter> {
  /**
   * Applied to each newly constructed presenter before newInstance returns it.
   */
  private final MembersInjector<StatusPresenter> membersInjector;

  private final Provider<SignContract.SignModel> modelProvider;

  private final Provider<SignContract.SignView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StatusPresenterFactory(
      MembersInjector<StatusPresenter> membersInjector,
      Provider<SignContract.SignModel> modelProvider,
      Provider<SignContract.SignView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts are inert unless assertions are enabled; a null provider would otherwise only
    // fail when newInstance calls it.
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
  public StatusPresenter get() {
    return newInstance();
  }

  public StatusPresenter newInstance() {
    // Provider values are read once each, in constructor order, for every presenter built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StatusPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the same object the constructor would, typed as Factory.
   */
  public static Factory<StatusPresenter> create(
      MembersInjector<StatusPresenter> membersInjector,
      Provider<SignContract.SignModel> modelProvider,
      Provider<SignContract.SignView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StatusPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
