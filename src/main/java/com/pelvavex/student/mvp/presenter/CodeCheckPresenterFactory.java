/*
 * Builds CodeCheckPresenter instances for Dagger. The constructor, or the static create wrapper,
 * stores one provider per presenter constructor argument plus a members injector. Each get call
 * pulls a value from every provider, calls the presenter's injected constructor, and then runs
 * member injection on the new object. The factory keeps no instance between calls, so any
 * one-per-scope behavior has to come from whatever holds this factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ScoreContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CodeCheckPresenterFactory
    implements Factory<CodeCheckPresenter>
{

  /**
   * Applied in get after the constructor has run, so member injection always sees a fully
   * constructed presenter.
   */
  private final MembersInjector<CodeCheckPresenter> membersInjector;
  private final Provider<ScoreContract.ScoreModel> modelProvider;
  private final Provider<ScoreContract.ScoreView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public CodeCheckPresenterFactory(MembersInjector<CodeCheckPresenter> membersinjector, Provider<ScoreContract.ScoreModel> provider, Provider<ScoreContract.ScoreView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    // These asserts are only evaluated when the JVM runs with assertions enabled. Without that, a
    // null provider is stored silently and fails only when get calls it.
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
  
  public static Factory<CodeCheckPresenter> create(MembersInjector<CodeCheckPresenter> membersinjector, Provider<ScoreContract.ScoreModel> provider, Provider<ScoreContract.ScoreView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    return new CodeCheckPresenterFactory(membersinjector, provider, provider1, provider2, provider3, provider4, provider5);
  }

  /**
   * Providers are read in constructor-argument order: model, view, error handler, application,
   * image loader, app manager. Two calls to get produce two distinct presenters.
   */
  public CodeCheckPresenter get()
  {
    return MembersInjectors.injectMembers(membersInjector, new CodeCheckPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
}
