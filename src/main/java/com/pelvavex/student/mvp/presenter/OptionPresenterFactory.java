/*
 * Builds a fresh OptionPresenter on every get(). Each of the six providers is asked for a value,
 * the presenter is constructed with those values, and membersInjector fills any injected members
 * before the instance is returned. The static create and the constructor take the same seven
 * arguments.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ClassListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OptionPresenterFactory implements Factory<OptionPresenter> {
  private final MembersInjector<OptionPresenter> membersInjector;

  private final Provider<ClassListContract.ClassListModel> model;

  private final Provider<ClassListContract.ClassListView> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  public OptionPresenterFactory(
      MembersInjector<OptionPresenter> membersInjector,
      Provider<ClassListContract.ClassListModel> model,
      Provider<ClassListContract.ClassListView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert model != null;
    this.model = model;
    assert view != null;
    this.view = view;
    assert errorHandler != null;
    this.errorHandler = errorHandler;
    assert application != null;
    this.application = application;
    assert imageLoader != null;
    this.imageLoader = imageLoader;
    assert appManager != null;
    this.appManager = appManager;
  }

  @Override
  public OptionPresenter get() {
    // No instance is cached here, so two calls give two separate presenters.
    return createPresenter();
  }

  public OptionPresenter createPresenter() {
    // Each provider's get() is called once per presenter, in constructor argument order. The
    // presenter is constructed first and then passed through membersInjector, and
    // MembersInjectors.injectMembers returns that same instance, so member injection sees a fully
    // built object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OptionPresenter(
            model.get(),
            view.get(),
            errorHandler.get(),
            application.get(),
            imageLoader.get(),
            appManager.get()));
  }

  /**
   * Same as calling the constructor, but typed as Factory<OptionPresenter> so callers depend only
   * on the interface.
   */
  public static Factory<OptionPresenter> create(
      MembersInjector<OptionPresenter> membersInjector,
      Provider<ClassListContract.ClassListModel> model,
      Provider<ClassListContract.ClassListView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    return new OptionPresenterFactory(
        membersInjector, model, view, errorHandler, application, imageLoader, appManager);
  }
}
