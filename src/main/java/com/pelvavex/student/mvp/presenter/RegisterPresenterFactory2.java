/*
 * Builds RegisterPresenter2 objects for Dagger. It holds a members injector and providers for the
 * login model, login view and four app services, in the presenter constructor's parameter order.
 * The get method resolves each provider, constructs the presenter, and applies member injection
 * before returning it. Each call creates a new presenter, because nothing is stored between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.LoginContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory2
    implements Factory<RegisterPresenter2>
{

  /**
   * Applied in get after the constructor, so member injection always works on a fully constructed
   * presenter.
   */
  private final MembersInjector<RegisterPresenter2> membersInjector;
  private final Provider<LoginContract2.LoginModel> modelProvider;
  private final Provider<LoginContract2.LoginView> loginViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public RegisterPresenterFactory2(MembersInjector<RegisterPresenter2> membersinjector, Provider<LoginContract2.LoginModel> provider, Provider<LoginContract2.LoginView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    // The asserts enforce non-null arguments only when runtime assertions are turned on.
    // Otherwise, a null surfaces later in get.
    assert membersinjector != null;
    membersInjector = membersinjector;
    assert provider != null;
    modelProvider = provider;
    assert provider1 != null;
    loginViewProvider = provider1;
    assert provider2 != null;
    rxErrorHandlerProvider = provider2;
    assert provider3 != null;
    applicationProvider = provider3;
    assert provider4 != null;
    imageLoaderProvider = provider4;
    assert provider5 != null;
    appManagerProvider = provider5;
  }

  /**
   * Forwards the seven arguments to the constructor in the same order. The providers are matched
   * only by position.
   */
  public static Factory<RegisterPresenter2> create(MembersInjector<RegisterPresenter2> membersinjector, Provider<LoginContract2.LoginModel> provider, Provider<LoginContract2.LoginView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    return new RegisterPresenterFactory2(membersinjector, provider, provider1, provider2, provider3, provider4, provider5);
  }

  /**
   * The login model and login view providers fill the first two constructor arguments, followed by
   * the error handler, application, image loader and app manager.
   */
  public RegisterPresenter2 get()
  {
	    return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter2(modelProvider.get(), loginViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
}
