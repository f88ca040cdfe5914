/*
 * Creates EvaluatePresenter2 instances for dependency injection. The constructor stores a
 * MembersInjector and one Provider for each constructor argument of the presenter. Each get() call
 * pulls a fresh value from every provider, constructs a new presenter with them, runs the members
 * injector on it and returns it. create only forwards to the constructor, and because get() keeps
 * no instance, any sharing within an activity must come from whatever wraps this factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.EvaluateContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EvaluatePresenterFactory2 implements Factory<EvaluatePresenter2> {
  private final MembersInjector<EvaluatePresenter2> membersInjector;

  private final Provider<EvaluateContract2.EvaluateModel> modelProvider;

  private final Provider<EvaluateContract2.EvaluateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public EvaluatePresenterFactory2(
      MembersInjector<EvaluatePresenter2> membersInjector,
      Provider<EvaluateContract2.EvaluateModel> modelProvider,
      Provider<EvaluateContract2.EvaluateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts are checked only when Java assertions are enabled. Without them, a null provider
    // is stored silently and causes a NullPointerException on the first get().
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
  public EvaluatePresenter2 get() {
    // The argument order must match the presenter's constructor: model, view, error handler,
    // Application, ImageLoader, AppManager. The members injector runs on the fully constructed
    // object before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EvaluatePresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shorthand that takes the constructor's arguments in the same order and returns the
   * factory through its Factory interface.
   */
  public static Factory<EvaluatePresenter2> create(
      MembersInjector<EvaluatePresenter2> membersInjector,
      Provider<EvaluateContract2.EvaluateModel> modelProvider,
      Provider<EvaluateContract2.EvaluateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EvaluatePresenterFactory2(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
