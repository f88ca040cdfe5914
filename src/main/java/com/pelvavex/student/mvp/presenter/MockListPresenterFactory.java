/*
 * Produces MockListPresenter objects on request for Dagger. Its providers mirror the presenter's
 * six constructor parameters, and a members injector finishes each object. newInstance, reached
 * through get(), reads each provider once, builds the presenter and injects its members. There is
 * no caching, so each call creates a new presenter. create is a static wrapper around the
 * constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.MockContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MockListPresenterFactory implements Factory<MockListPresenter> {
  /**
   * Runs after the presenter's constructor, inside newInstance.
   */
  private final MembersInjector<MockListPresenter> membersInjector;

  private final Provider<MockContract.MockModel> modelProvider;

  private final Provider<MockContract.MockView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MockListPresenterFactory(
      MembersInjector<MockListPresenter> membersInjector,
      Provider<MockContract.MockModel> modelProvider,
      Provider<MockContract.MockView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // With assertions disabled these checks are skipped, so a null provider surfaces only when
    // newInstance dereferences it.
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
  public MockListPresenter get() {
    return newInstance();
  }

  public MockListPresenter newInstance() {
    // One value per provider per build, read in constructor order. The injected object is returned
    // as it is.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MockListPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory method equivalent to new MockListPresenterFactory(...), typed as Factory.
   */
  public static Factory<MockListPresenter> create(
      MembersInjector<MockListPresenter> membersInjector,
      Provider<MockContract.MockModel> modelProvider,
      Provider<MockContract.MockView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MockListPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
