/*
 * Supplies InfoPresenter instances to Dagger through the Factory interface. It keeps a members
 * injector and six providers in the same order as the presenter constructor's parameters. The get
 * method draws one value from each provider, builds a new InfoPresenter, and runs member injection
 * on it. No presenter is kept between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.CourseContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InfoPresenterFactory
    implements Factory<InfoPresenter>
{

  /**
   * Used in get only after the presenter's constructor has finished.
   */
  private final MembersInjector<InfoPresenter> membersInjector;
  private final Provider<CourseContract.CourseModel> modelProvider;
  private final Provider<CourseContract.CourseView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public InfoPresenterFactory(MembersInjector<InfoPresenter> membersinjector, Provider<CourseContract.CourseModel> provider, Provider<CourseContract.CourseView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    // The asserts express a non-null precondition for every argument, but they only take effect
    // when assertions are enabled.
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

  public static Factory<InfoPresenter> create(MembersInjector<InfoPresenter> membersinjector, Provider<CourseContract.CourseModel> provider, Provider<CourseContract.CourseView> provider1, Provider<RxErrorHandler> provider2, Provider<Application> provider3, Provider<ImageLoader> provider4, Provider<com.jess.arms.integration.AppManager> provider5)
  {
    return new InfoPresenterFactory(membersinjector, provider, provider1, provider2, provider3, provider4, provider5);
  }

  /**
   * Each call yields a new InfoPresenter. The course model and view come first, followed by the
   * error handler, application, image loader and app manager.
   */
  public InfoPresenter get()
  {
    return MembersInjectors.injectMembers(membersInjector, new InfoPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
}
