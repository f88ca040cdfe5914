/*
 * Dagger factory that makes a new PlainPresenter each time get() is called. It reads the model,
 * the view and four app services from their providers, passes them to the injected constructor,
 * then runs the members injector on the result before returning it. Because the providers are read
 * only inside get(), each call can receive fresh values. create is a static form of the
 * constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SearchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlainPresenterFactory implements Factory<PlainPresenter> {
  /**
   * Applied once the constructor has returned, so members it fills are not available during
   * construction.
   */
  private final MembersInjector<PlainPresenter> membersInjector;

  private final Provider<SearchContract.SearchModel> modelProvider;

  private final Provider<SearchContract.SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlainPresenterFactory(MembersInjector<PlainPresenter> membersInjector,
      Provider<SearchContract.SearchModel> modelProvider,
      Provider<SearchContract.SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is kept and fails
    // when get() dereferences it.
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
  public PlainPresenter get() {
    // Each provider is asked once per call, in constructor-argument order. injectMembers returns
    // the same presenter it was given once injection is done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlainPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Does nothing beyond the constructor and returns the factory as the Factory interface.
   */
  public static Factory<PlainPresenter> create(MembersInjector<PlainPresenter> membersInjector,
      Provider<SearchContract.SearchModel> modelProvider,
      Provider<SearchContract.SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlainPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
