/*
 * Creates RegisterPresenter objects for Dagger, pairing a members injector with one provider per
 * constructor parameter. createPresenter, reached through get(), draws one value from each
 * provider and constructs the presenter with the captcha model and view. It runs member injection
 * on the new object before returning it. create is a static wrapper over the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CaptchaContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<CaptchaContract.CaptchaModel> modelProvider;
  private final Provider<CaptchaContract.CaptchaView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<com.jess.arms.integration.AppManager> appManager;

  public RegisterPresenterFactory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<CaptchaContract.CaptchaModel> modelProvider,
      Provider<CaptchaContract.CaptchaView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    // These null checks depend on assertions being enabled at runtime. When they are off, a null
    // provider fails only when createPresenter first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;

    assert viewProvider != null;

    this.viewProvider = viewProvider;
    assert rxErrorHandler != null;
    this.rxErrorHandler = rxErrorHandler;
    assert application != null;
    this.application = application;

       assert imageLoader != null;

    this.imageLoader = imageLoader;
    assert appManager != null;
    this.appManager = appManager;
  }

  @Override
  public RegisterPresenter get() {
    return createPresenter();
  }

  public RegisterPresenter createPresenter() {
    // The six providers are called in constructor order; injectMembers then returns the same
    // presenter with its injectable members filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegisterPresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandler.get(),
            application.get(),
            imageLoader.get(),
            appManager.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<CaptchaContract.CaptchaModel> modelProvider,
      Provider<CaptchaContract.CaptchaView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    // Passes its arguments straight to the constructor in the same order.
    return new RegisterPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandler,
        application,
        imageLoader,
        appManager);
  }
}
