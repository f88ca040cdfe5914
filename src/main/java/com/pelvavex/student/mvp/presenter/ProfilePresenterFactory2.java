/*
 * Builds a new ReviewPresenter on each get() from the ReviewContract model and view plus four
 * other collaborators, all drawn from Providers held since construction. After construction,
 * membersInjector fills any injected members of the presenter, and the same object is returned.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ReviewContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenterFactory2 implements Factory<ReviewPresenter> {
  /**
   * Run on every presenter this factory builds, after its constructor and before the presenter is
   * handed out.
   */
  private final MembersInjector<ReviewPresenter> membersInjector;
  private final Provider<ReviewContract.ReviewModel> model;

  private final Provider<ReviewContract.ReviewView> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  public ProfilePresenterFactory2(
      MembersInjector<ReviewPresenter> membersInjector,
      Provider<ReviewContract.ReviewModel> model,
      Provider<ReviewContract.ReviewView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    // Checked only when assertions are enabled; with them off, a null provider is kept and the
    // error shows up at the first get().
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
  public ReviewPresenter get() {
    // Each call yields a distinct ReviewPresenter; nothing is cached.
    return createPresenter();
  }

  public ReviewPresenter createPresenter() {
                  // Each provider's get() is called once per presenter, from model to appManager.
                  // MembersInjectors.injectMembers hands back the instance it injected, so the
                  // return value is the presenter just constructed.
                  return MembersInjectors.injectMembers(
                        membersInjector,
                        new ReviewPresenter(
                                    model.get(),
                                    view.get(),
                                    errorHandler.get(),
                                    application.get(),
                                    imageLoader.get(),
                                    appManager.get()));
  }

  /**
   * Static route to the constructor that returns only the Factory<ReviewPresenter> interface.
   */
  public static Factory<ReviewPresenter> create(
      MembersInjector<ReviewPresenter> membersInjector,
      Provider<ReviewContract.ReviewModel> model,
      Provider<ReviewContract.ReviewView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    return new ProfilePresenterFactory2(
        membersInjector, model, view, errorHandler, application, imageLoader, appManager);
  }
}
