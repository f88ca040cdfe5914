/*
 * Creates AssessmentPresenter instances for dependency injection. The constructor stores a
 * MembersInjector plus one Provider for each argument of the presenter's constructor. Each get()
 * call asks every provider for a value, builds a new presenter from those values, runs the members
 * injector on it and returns it. create is a static shorthand for the constructor, and get()
 * itself never caches, so any single-instance-per-activity behaviour must come from whatever wraps
 * this factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.AssessmentListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AssessmentPresenterFactory implements Factory<AssessmentPresenter> {
  private final MembersInjector<AssessmentPresenter> membersInjector;

  private final Provider<AssessmentListContract.AssessmentListModel> modelProvider;

  private final Provider<AssessmentListContract.AssessmentListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AssessmentPresenterFactory(
      MembersInjector<AssessmentPresenter> membersInjector,
      Provider<AssessmentListContract.AssessmentListModel> modelProvider,
      Provider<AssessmentListContract.AssessmentListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These assert statements run only when Java assertions are enabled. Otherwise a null argument
    // is stored without a check, and the failure shows up later as a NullPointerException in
    // get().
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
  public AssessmentPresenter get() {
    // The providers are called in the presenter's constructor order: model, view, error handler,
    // Application, ImageLoader, AppManager. injectMembers then applies any field or method
    // injection to the finished object and returns it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssessmentPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the new factory
   * typed as the Factory interface.
   */
  public static Factory<AssessmentPresenter> create(
      MembersInjector<AssessmentPresenter> membersInjector,
      Provider<AssessmentListContract.AssessmentListModel> modelProvider,
      Provider<AssessmentListContract.AssessmentListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AssessmentPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
