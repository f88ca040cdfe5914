/*
 * Supplies SatisfactionPresenter objects. Every get() draws a model, view, error handler,
 * Application, ImageLoader and AppManager from its providers, constructs a new presenter with
 * them, and runs membersInjector on it before returning it. The factory holds only providers and
 * keeps no presenter between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SatisfactionContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SatisfactionPresenterFactory implements Factory<SatisfactionPresenter> {
  /**
   * Applied to each presenter after its constructor returns, so injected members are set only once
   * the presenter is fully built.
   */
  private final MembersInjector<SatisfactionPresenter> membersInjector;

  private final Provider<SatisfactionContract.SatisfactionModel> model;

  private final Provider<SatisfactionContract.SatisfactionView> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  public SatisfactionPresenterFactory(
      MembersInjector<SatisfactionPresenter> membersInjector,
      Provider<SatisfactionContract.SatisfactionModel> model,
      Provider<SatisfactionContract.SatisfactionView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    // With assertions disabled these checks do nothing, and a null provider fails only when get()
    // calls it.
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
  public SatisfactionPresenter get() {
    // Returns a new presenter per call; nothing here keeps one.
    return createPresenter();
  }

  public SatisfactionPresenter createPresenter() {
              // Each provider is queried exactly once per presenter, in constructor parameter
              // order. injectMembers hands back the same instance it injected, so the returned
              // object is the one constructed just below.
              return MembersInjectors.injectMembers(
                    membersInjector,
                    new SatisfactionPresenter(
                              model.get(),
                              view.get(),
                              errorHandler.get(),
                              application.get(),
                              imageLoader.get(),
                              appManager.get()));
  }

  /**
   * Static shortcut to the constructor; callers get the instance typed only as
   * Factory<SatisfactionPresenter>.
   */
  public static Factory<SatisfactionPresenter> create(
      MembersInjector<SatisfactionPresenter> membersInjector,
      Provider<SatisfactionContract.SatisfactionModel> model,
      Provider<SatisfactionContract.SatisfactionView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    return new SatisfactionPresenterFactory(
        membersInjector, model, view, errorHandler, application, imageLoader, appManager);
  }
}
