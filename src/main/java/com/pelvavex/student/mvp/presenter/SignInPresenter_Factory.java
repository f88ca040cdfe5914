/*
 * Creates SignInPresenter objects for Dagger. The constructor stores the MembersInjector and the
 * providers for the scan model, scan view, error handler, application, image loader and app
 * manager. get() reads every provider afresh into a new presenter and passes it through the
 * MembersInjector before returning it. create merely forwards its arguments to the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ScanContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  /**
   * Applies any field or method injection to each presenter after construction.
   */
  private final MembersInjector<SignInPresenter> membersInjector;

  private final Provider<ScanContract.ScanModel> modelProvider;

  private final Provider<ScanContract.ScanView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public SignInPresenter_Factory(
      MembersInjector<SignInPresenter> membersInjector,
      Provider<ScanContract.ScanModel> modelProvider,
      Provider<ScanContract.ScanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Enforced only with assertions enabled; without them a null reference is kept and fails at
    // the first get().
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
  public SignInPresenter get() {
    // No instance is cached here: every get() yields a new SignInPresenter. The providers are read
    // in parameter order, and members are injected after the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignInPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same seven arguments in the same order as the constructor.
   */
  public static Factory<SignInPresenter> create(
      MembersInjector<SignInPresenter> membersInjector,
      Provider<ScanContract.ScanModel> modelProvider,
      Provider<ScanContract.ScanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new SignInPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
