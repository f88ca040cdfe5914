/*
 * Dagger factory that makes a new BasicPresenter on every get(). It takes one value from each of
 * six providers, passes them to the injected constructor, then runs the members injector on the
 * new object before returning it. The providers are stored once and read only inside get(), so a
 * provider that returns new objects gives each presenter its own. create is a static shortcut for
 * the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ChatContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BasicPresenterFactory implements Factory<BasicPresenter> {
  /**
   * Runs after construction, so anything it injects is set only once the constructor has returned.
   */
  private final MembersInjector<BasicPresenter> membersInjector;

  private final Provider<ChatContract.ChatModel> modelProvider;

  private final Provider<ChatContract.ChatView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BasicPresenterFactory(MembersInjector<BasicPresenter> membersInjector,
      Provider<ChatContract.ChatModel> modelProvider,
      Provider<ChatContract.ChatView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider is
    // stored as it is and fails only when get() calls it.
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
  public BasicPresenter get() {
    // The providers are called in constructor-argument order: model, view, error handler,
    // application, image loader, app manager. MembersInjectors.injectMembers returns the same
    // instance it was given once injection is done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BasicPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Adds nothing beyond the public constructor; it returns the result typed as the Factory
   * interface.
   */
  public static Factory<BasicPresenter> create(MembersInjector<BasicPresenter> membersInjector,
      Provider<ChatContract.ChatModel> modelProvider,
      Provider<ChatContract.ChatView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BasicPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
