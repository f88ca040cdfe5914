/*
 * Builds AttendancePresenter instances for Dagger from an AttendanceModel, an AttendanceView and
 * four shared app objects. The constructor stores the providers without calling them, so the
 * model, view and other values are fetched from their providers on each get(), and nothing is
 * reused between presenters here.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.AttendanceContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that yields AttendancePresenter. Each get() constructs a new presenter from the
 * six providers and then applies member injection.
 */
public final class AttendancePresenter_Factory implements Factory<AttendancePresenter> {
  /**
   * Runs on each presenter after its constructor, filling any injected fields or methods.
   */
  private final MembersInjector<AttendancePresenter> membersInjector;

  /**
   * Supplies the AttendanceModel passed first to the presenter constructor.
   */
  private final Provider<AttendanceContract.AttendanceModel> modelProvider;

  /**
   * Supplies the AttendanceView passed second; each get() asks for it again.
   */
  private final Provider<AttendanceContract.AttendanceView> viewProvider;

  /**
   * Supplies the RxErrorHandler passed third.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The Application, ImageLoader and AppManager providers follow in constructor order, fourth to
   * sixth.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AttendancePresenter_Factory(MembersInjector<AttendancePresenter> membersInjector,
      Provider<AttendanceContract.AttendanceModel> modelProvider,
      Provider<AttendanceContract.AttendanceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is kept and
    // only fails when get() calls it.
    assert membersInjector != null;
    // Each field is assigned right after its assert, so a failing assert stops construction before
    // the remaining providers are stored.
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
  public AttendancePresenter get() {
    // Arguments are taken from the providers in constructor order. Injected members are set only
    // after construction, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AttendancePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<AttendancePresenter> create(MembersInjector<AttendancePresenter> membersInjector,
      Provider<AttendanceContract.AttendanceModel> modelProvider,
      Provider<AttendanceContract.AttendanceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Every argument is handed over unchanged, so a null provider reaches the constructor's
    // asserts.
    return new AttendancePresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
