/*
 * Supplies HomeExamPresenter instances to dependency injection. It holds a Provider for each of
 * the six constructor arguments and a MembersInjector. get() reads each provider in the order the
 * constructor takes them, builds the presenter, and passes it through member injection before
 * returning it. The static create only wraps the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.HomeExamContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeExamPresenter_Factory implements Factory<HomeExamPresenter> {
  /**
   * Runs on each presenter after it is built, to fill any members marked for injection.
   */
  private final MembersInjector<HomeExamPresenter> membersInjector;

  private final Provider<HomeExamContract.HomeExamModel> modelProvider;

  private final Provider<HomeExamContract.HomeExamView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeExamPresenter_Factory(
      MembersInjector<HomeExamPresenter> membersInjector,
      Provider<HomeExamContract.HomeExamModel> modelProvider,
      Provider<HomeExamContract.HomeExamView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Checked only when assertions are enabled. With them off, a null provider is kept and fails
    // later, inside get().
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
  public HomeExamPresenter get() {
    // Each call builds a new presenter from fresh provider values. Sharing of the model or view
    // between calls depends only on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeExamPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<HomeExamPresenter> create(
      MembersInjector<HomeExamPresenter> membersInjector,
      Provider<HomeExamContract.HomeExamModel> modelProvider,
      Provider<HomeExamContract.HomeExamView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeExamPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
