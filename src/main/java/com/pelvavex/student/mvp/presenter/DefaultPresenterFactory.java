/*
 * Supplies DefaultPresenter objects for Dagger: it holds one provider for each constructor
 * dependency and a members injector. get() delegates to newInstance, which reads every provider
 * once, constructs the presenter, and passes it through the members injector before returning it.
 * No instance is remembered between calls, so repeated get() calls create distinct presenters. The
 * static create method only wraps the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.NoticeDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DefaultPresenterFactory implements Factory<DefaultPresenter> {
  /**
   * Applied to each freshly constructed presenter in newInstance, never before construction.
   */
  private final MembersInjector<DefaultPresenter> membersInjector;

  private final Provider<NoticeDetailContract.NoticeDetailModel> modelProvider;

  private final Provider<NoticeDetailContract.NoticeDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DefaultPresenterFactory(
      MembersInjector<DefaultPresenter> membersInjector,
      Provider<NoticeDetailContract.NoticeDetailModel> modelProvider,
      Provider<NoticeDetailContract.NoticeDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Assertions are off unless explicitly enabled, so these checks usually do nothing. A missing
    // provider then only shows up as a NullPointerException when newInstance calls it.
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
  public DefaultPresenter get() {
    return newInstance();
  }

  public DefaultPresenter newInstance() {
    // Arguments are fetched in declaration order, one get() per provider per presenter.
    // injectMembers returns the same object it was given after injecting it, which is what this
    // method returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DefaultPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry equivalent to the constructor; callers see only the Factory type.
   */
  public static Factory<DefaultPresenter> create(
      MembersInjector<DefaultPresenter> membersInjector,
      Provider<NoticeDetailContract.NoticeDetailModel> modelProvider,
      Provider<NoticeDetailContract.NoticeDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DefaultPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
