/*
 * Builds UpdateCheckPresenter instances for Dagger from the version model and view plus four
 * shared collaborators. The constructor stores one provider per dependency. Each get() goes
 * through newInstance, which pulls one value from every provider, passes them to the presenter
 * constructor, and then runs the members injector on the new object. The factory caches nothing,
 * so each call yields a separate presenter. create is a static shortcut for the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.VersionContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CorePresenterFactory implements Factory<UpdateCheckPresenter> {
  /**
   * Runs after the constructor in newInstance, so any field or method injection on the presenter
   * acts on a fully built object.
   */
  private final MembersInjector<UpdateCheckPresenter> membersInjector;

  private final Provider<VersionContract.VersionModel> modelProvider;

  private final Provider<VersionContract.VersionView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CorePresenterFactory(
      MembersInjector<UpdateCheckPresenter> membersInjector,
      Provider<VersionContract.VersionModel> modelProvider,
      Provider<VersionContract.VersionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails with a NullPointerException at the first get().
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
  public UpdateCheckPresenter get() {
    return newInstance();
  }

  public UpdateCheckPresenter newInstance() {
    // Each provider is asked once per build, in constructor-argument order: model, view, error
    // handler, application, image loader, app manager. A provider that creates a new object on
    // every call therefore gives each presenter its own instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdateCheckPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns exactly what the public constructor builds, but typed only as the Factory interface.
   */
  public static Factory<UpdateCheckPresenter> create(
      MembersInjector<UpdateCheckPresenter> membersInjector,
      Provider<VersionContract.VersionModel> modelProvider,
      Provider<VersionContract.VersionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CorePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
