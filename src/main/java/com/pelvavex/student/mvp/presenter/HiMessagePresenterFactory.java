/*
 * Builds HiMessagePresenter instances for Dagger. get() takes one value from each of six
 * providers, calls the presenter's constructor with them in order, and then runs the members
 * injector on the result. The constructor only stores the providers, so dependencies are resolved
 * at get() time and every call returns a fresh presenter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.HiMessageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HiMessagePresenterFactory implements Factory<HiMessagePresenter> {
  /**
   * Runs on each new presenter inside get(), after the constructor.
   */
  private final MembersInjector<HiMessagePresenter> membersInjector;

  private final Provider<HiMessageContract.HiMessageModel> modelProvider;

  private final Provider<HiMessageContract.HiMessageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public HiMessagePresenterFactory(MembersInjector<HiMessagePresenter> membersInjector, Provider<HiMessageContract.HiMessageModel> modelProvider, Provider<HiMessageContract.HiMessageView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These null checks fire only with JVM assertions enabled. Without them, a null provider is
    // stored and surfaces as an exception when get() calls it.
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
  public HiMessagePresenter get() {
    // Argument order mirrors the HiMessagePresenter constructor: model, view, error handler,
    // application, image loader, app manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HiMessagePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory method that forwards all seven arguments unchanged to the constructor.
   */
  public static Factory<HiMessagePresenter> create(MembersInjector<HiMessagePresenter> membersInjector, Provider<HiMessageContract.HiMessageModel> modelProvider, Provider<HiMessageContract.HiMessageView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new HiMessagePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
