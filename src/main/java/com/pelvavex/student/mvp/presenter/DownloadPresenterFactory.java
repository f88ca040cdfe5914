/*
 * Creates DownloadPresenter objects for Dagger from seven stored dependencies: a members injector
 * and six providers matching the presenter's constructor. The create method is only a static
 * shortcut to the constructor. Each call to get asks every provider for a value, constructs a new
 * DownloadPresenter from them, and passes it through the members injector before returning it.
 * Nothing is cached here between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ExamContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadPresenterFactory
    implements Factory<DownloadPresenter>
{

  /**
   * Run over each presenter in get after construction, giving member injection the finished
   * object.
   */
  private final MembersInjector<DownloadPresenter> membersInjector;
  private final Provider<ExamContract.ExamModel> accountModelProvider;
  private final Provider<ExamContract.ExamView> accountViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public DownloadPresenterFactory(MembersInjector<DownloadPresenter> membersinjector, Provider<ExamContract.ExamModel> provider, Provider<ExamContract.ExamView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    // Each assert documents that no argument may be null, but it is only checked when assertions
    // are enabled at runtime.
    assert membersinjector != null;
    membersInjector = membersinjector;
    assert provider != null;
    accountModelProvider = provider;
    assert provider1 != null;
    accountViewProvider = provider1;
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
   * Only forwards its arguments to the constructor in the same order. Callers must keep that
   * order, because the providers are told apart only by position.
   */
  public static Factory<DownloadPresenter> create(MembersInjector<DownloadPresenter> membersinjector, Provider<ExamContract.ExamModel> provider, Provider<ExamContract.ExamView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    return new DownloadPresenterFactory(membersinjector, provider, provider1, provider2, provider3, provider4, provider5);
  }

  /**
   * Every call builds a fresh presenter. The provider values go into the constructor in the order
   * exam model, exam view, error handler, application, image loader, app manager.
   */
  @Override
   public DownloadPresenter get()
  {
	    return MembersInjectors.injectMembers(membersInjector, new DownloadPresenter(accountModelProvider.get(), accountViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
}
