/*
 * Creates PhoneCodePresenter objects on request for Dagger. It stores a members injector and one
 * provider for each of the presenter's six constructor arguments. Every get call resolves those
 * providers, builds a new presenter, and passes it through member injection. The factory holds no
 * presenter between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CodeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneCodePresenterFactory
    implements Factory<PhoneCodePresenter>
{

  /**
   * Invoked in get after construction, never before, so injected members are applied to a complete
   * presenter.
   */
  private final MembersInjector<PhoneCodePresenter> membersInjector;
  private final Provider<CodeContract.CodeModel> modelProvider;
  private final Provider<CodeContract.CodeView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public PhoneCodePresenterFactory(MembersInjector<PhoneCodePresenter> membersinjector, Provider<CodeContract.CodeModel> provider, Provider<CodeContract.CodeView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    // Non-null is required for each argument, but the check only happens when assertions are
    // enabled.
    assert membersinjector != null;
    membersInjector = membersinjector;
    assert provider != null;
    modelProvider = provider;
    assert provider1 != null;
    viewProvider = provider1;
    assert provider2 != null;
    rxErrorHandlerProvider = provider2;
    assert provider3 != null;
    applicationProvider = provider3;
    assert provider4 != null;
    imageLoaderProvider = provider4;
    assert provider5 != null;
    appManagerProvider = provider5;
  }
  
  public static Factory<PhoneCodePresenter> create(MembersInjector<PhoneCodePresenter> membersinjector, Provider<CodeContract.CodeModel> provider, Provider<CodeContract.CodeView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    return new PhoneCodePresenterFactory(membersinjector, provider, provider1, provider2, provider3, provider4, provider5);
  }

  /**
   * A new presenter is built on each call from the code model, code view, error handler,
   * application, image loader and app manager, in that order.
   */
  public PhoneCodePresenter get()
  {
    return MembersInjectors.injectMembers(membersInjector, new PhoneCodePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
}
