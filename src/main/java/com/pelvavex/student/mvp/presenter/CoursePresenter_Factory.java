/*
 * Builds CoursePresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument, plus a MembersInjector. get() asks every provider for a value in the
 * constructor's argument order, constructs the presenter, and runs member injection on it before
 * returning it. create is a static shortcut to the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CourseContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  /**
   * Applied to each new presenter after construction, to fill any fields or methods marked for
   * injection.
   */
  private final MembersInjector<CoursePresenter> membersInjector;

  private final Provider<CourseContract2.CourseModel> modelProvider;

  private final Provider<CourseContract2.CourseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<CourseContract2.CourseModel> modelProvider,
      Provider<CourseContract2.CourseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and fails only when get() calls it.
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
  public CoursePresenter get() {
    // Every call pulls values from the providers again, so whether two presenters share a model or
    // a view depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CoursePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor directly, but typed as the Factory interface.
   */
  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<CourseContract2.CourseModel> modelProvider,
      Provider<CourseContract2.CourseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CoursePresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
