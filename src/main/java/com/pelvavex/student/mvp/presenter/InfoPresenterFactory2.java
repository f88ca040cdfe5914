/*
 * Dagger factory that makes a new ErrorListPresenter2 on every get(). It reads one value from each
 * of six providers for the model, view and four app services, calls the injected constructor, then
 * runs the members injector on that object before returning it. The providers are stored once and
 * read only in get(), so each presenter gets whatever they supply at that moment. create only
 * wraps the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ErrorContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InfoPresenterFactory2 implements Factory<ErrorListPresenter2> {
  /**
   * Applied after construction, so members it injects are not yet set while the constructor runs.
   */
  private final MembersInjector<ErrorListPresenter2> membersInjector;

  private final Provider<ErrorContract2.ErrorModel> modelProvider;

  private final Provider<ErrorContract2.ErrorView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InfoPresenterFactory2(MembersInjector<ErrorListPresenter2> membersInjector,
      Provider<ErrorContract2.ErrorModel> modelProvider,
      Provider<ErrorContract2.ErrorView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts take effect only when assertions are enabled; if they are off, a null provider
    // is stored and fails later inside get().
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
  public ErrorListPresenter2 get() {
    // The constructor arguments are taken in the order model, view, error handler, application,
    // image loader, app manager. injectMembers hands back the same instance after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ErrorListPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static form of the constructor, returned as the Factory interface.
   */
  public static Factory<ErrorListPresenter2> create(MembersInjector<ErrorListPresenter2> membersInjector,
      Provider<ErrorContract2.ErrorModel> modelProvider,
      Provider<ErrorContract2.ErrorView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InfoPresenterFactory2(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
