/*
 * Creates SimplePresenter instances for dependency injection. A MembersInjector and one Provider
 * per presenter constructor argument are stored at construction. Every get() call requests a value
 * from each provider, builds a new presenter, applies the members injector and returns the result.
 * create is a static route to the same constructor. get() keeps no instance, so reuse across calls
 * depends on whatever wraps this factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.EmptyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimplePresenterFactory implements Factory<SimplePresenter> {
  private final MembersInjector<SimplePresenter> membersInjector;

  private final Provider<EmptyContract.EmptyModel> modelProvider;

  private final Provider<EmptyContract.EmptyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SimplePresenterFactory(
      MembersInjector<SimplePresenter> membersInjector,
      Provider<EmptyContract.EmptyModel> modelProvider,
      Provider<EmptyContract.EmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts only fire when Java assertions are enabled. Otherwise null providers pass
    // through unchecked and fail with a NullPointerException when get() calls them.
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
  public SimplePresenter get() {
    // The values are passed in the constructor's order: model, view, error handler, Application,
    // ImageLoader, AppManager. injectMembers then completes any remaining injection on the new
    // object and returns it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SimplePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Accepts the constructor's arguments in the same order and returns the new factory through the
   * Factory interface.
   */
  public static Factory<SimplePresenter> create(
      MembersInjector<SimplePresenter> membersInjector,
      Provider<EmptyContract.EmptyModel> modelProvider,
      Provider<EmptyContract.EmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SimplePresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
