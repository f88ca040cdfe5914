/*
 * Builds HandoutPresenter instances for Dagger. get() takes one value from each of the six
 * providers, passes them to the presenter's constructor in order, and then lets the members
 * injector fill any injected members of the new object. The constructor only stores the providers,
 * so no dependency is resolved until get() runs, and each get() call yields a new presenter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.PdfContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HandoutPresenterFactory implements Factory<HandoutPresenter> {
  /**
   * Applied to each presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<HandoutPresenter> membersInjector;

  private final Provider<PdfContract.PdfModel> modelProvider;

  private final Provider<PdfContract.PdfView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public HandoutPresenterFactory(MembersInjector<HandoutPresenter> membersInjector, Provider<PdfContract.PdfModel> modelProvider, Provider<PdfContract.PdfView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise nulls are stored and fail later inside get().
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
  public HandoutPresenter get() {
    // Provider order must match the HandoutPresenter constructor's parameter order: model, view,
    // error handler, application, image loader, app manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HandoutPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor, taking the arguments in the same order.
   */
  public static Factory<HandoutPresenter> create(MembersInjector<HandoutPresenter> membersInjector, Provider<PdfContract.PdfModel> modelProvider, Provider<PdfContract.PdfView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new HandoutPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
