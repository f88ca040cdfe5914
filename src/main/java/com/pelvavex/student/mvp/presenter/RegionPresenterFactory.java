/*
 * Creates RegionPresenter instances on demand. get() asks each of its six providers for a value,
 * constructs a new presenter, and returns it after membersInjector has injected its members.
 * Nothing is cached, so each get() yields a separate presenter with its own items list and cached
 * city JSON.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ScheduleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegionPresenterFactory implements Factory<RegionPresenter> {
  private final MembersInjector<RegionPresenter> membersInjector;

  private final Provider<ScheduleContract.ScheduleModel> model;

  private final Provider<ScheduleContract.ScheduleView> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  public RegionPresenterFactory(
      MembersInjector<RegionPresenter> membersInjector,
      Provider<ScheduleContract.ScheduleModel> model,
      Provider<ScheduleContract.ScheduleView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    // Enforced only when assertions are on; with them off, nulls are stored and surface at get().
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
  public RegionPresenter get() {
    // Delegates to createPresenter, so both paths build the presenter the same way.
    return createPresenter();
  }

  public RegionPresenter createPresenter() {
    // Constructs first and injects second, calling each provider once in the order the
    // RegionPresenter constructor expects. injectMembers returns the instance it was given, so the
    // caller receives the presenter just built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegionPresenter(
            model.get(),
            view.get(),
            errorHandler.get(),
            application.get(),
            imageLoader.get(),
            appManager.get()));
  }

  /**
   * Wrapper over the constructor that exposes only the Factory interface.
   */
  public static Factory<RegionPresenter> create(
      MembersInjector<RegionPresenter> membersInjector,
      Provider<ScheduleContract.ScheduleModel> model,
      Provider<ScheduleContract.ScheduleView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    return new RegionPresenterFactory(
        membersInjector, model, view, errorHandler, application, imageLoader, appManager);
  }
}
