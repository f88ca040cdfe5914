/*
 * Creates WebViewPresenter instances for dependency injection. It holds a MembersInjector and one
 * Provider for each constructor argument of the presenter. Each get() call obtains a value from
 * every provider, builds a new presenter, runs the members injector on it and returns it. create
 * is a static equivalent of the constructor. Nothing is cached in get(), so any per-activity reuse
 * depends on whatever wraps this factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.WebContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final MembersInjector<WebViewPresenter> membersInjector;

  private final Provider<WebContract.WebModel> modelProvider;

  private final Provider<WebContract.WebView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WebViewPresenterFactory(
      MembersInjector<WebViewPresenter> membersInjector,
      Provider<WebContract.WebModel> modelProvider,
      Provider<WebContract.WebView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts take effect only when Java assertions are enabled. Otherwise a null provider is
    // accepted and fails with a NullPointerException the first time get() calls it.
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
  public WebViewPresenter get() {
    // The provider values follow the presenter's constructor order: model, view, error handler,
    // Application, ImageLoader, AppManager. injectMembers finishes any further injection on the
    // new object before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WebViewPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Accepts the constructor's arguments in the same order and returns the factory typed as the
   * Factory interface.
   */
  public static Factory<WebViewPresenter> create(
      MembersInjector<WebViewPresenter> membersInjector,
      Provider<WebContract.WebModel> modelProvider,
      Provider<WebContract.WebView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WebViewPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
