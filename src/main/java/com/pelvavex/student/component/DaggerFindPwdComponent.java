/*
 * Supplies FindPwdActivity with its RegisterPresenter through Dagger. The builder must be given a
 * CaptchaModule and an AppComponent before build() returns the component as a
 * FindPwdActivityInjector. initialize() links providers in dependency order: AppComponent lookups
 * first, then SearchModel, the CaptchaModel and CaptchaView bindings, and the presenter.
 * Everything except the AppComponent lookups is cached once per component. Only the presenter
 * field of the activity is filled by inject().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.CaptchaBindingFactory;
import com.pelvavex.student.di.module.CaptchaModule;
import com.pelvavex.student.di.module.CaptchaViewFactory;
import com.pelvavex.student.mvp.contract.CaptchaContract;
import com.pelvavex.student.mvp.model.SearchModel;
import com.pelvavex.student.mvp.model.SearchModelFactory;
import com.pelvavex.student.mvp.presenter.RegisterPresenter;
import com.pelvavex.student.mvp.presenter.RegisterPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.FindPwdActivity;
import com.pelvavex.student.mvp.ui.activity.FindPwdActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFindPwdComponent implements FindPwdActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoised, so the CaptchaModel binding always wraps the same SearchModel for the life of this
   * component.
   */
  private Provider<SearchModel> findPwdModelProvider;
  private Provider<CaptchaContract.CaptchaModel> findPwdServiceProvider;
  private Provider<CaptchaContract.CaptchaView> findPwdCacheProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appLifecycleProvider;
  private Provider<RegisterPresenter> findPwdPresenterProvider;
  private MembersInjector<FindPwdActivity> findPwdActivityInjector;

  /**
   * The assert runs only when assertions are enabled; the real guarantee of a complete builder
   * comes from build().
   */
  private DaggerFindPwdComponent(DaggerFindPwdComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerFindPwdComponentBuilder newBuilder() {
    return new DaggerFindPwdComponentBuilder();
  }

  /**
   * Each provider must be assigned before it appears as an argument below, because factories keep
   * the reference they are given. For example, swapping the SearchModel and CaptchaModel blocks
   * would hand CaptchaBindingFactory a null provider.
   */
  private void initialize(final DaggerFindPwdComponentBuilder builder) {

    // The AppComponent is captured from the builder once, and each get() forwards to it. A null
    // return from the AppComponent becomes a NullPointerException here rather than reaching the
    // presenter.
    this.appManagerProvider =
        new Factory<com.jess.arms.integration.IRepositoryManager>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new Factory<Application>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp() skips field injection on the created SearchModel; the repository manager, Gson and
    // Application reach it only through the factory.
    this.findPwdModelProvider =
        DoubleCheck.provider(
            SearchModelFactory.create(
                MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    // The module turns the cached SearchModel into the CaptchaModel contract that the presenter
    // consumes.
    this.findPwdServiceProvider =
        DoubleCheck.provider(
            CaptchaBindingFactory.create(builder.findPwdModule, findPwdModelProvider));

    this.findPwdCacheProvider =
        DoubleCheck.provider(CaptchaViewFactory.create(builder.findPwdModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appLifecycleProvider =
        new Factory<com.jess.arms.integration.AppManager>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All six presenter dependencies are passed as providers. DoubleCheck ensures the
    // RegisterPresenter is constructed at most once for this component.
    this.findPwdPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(
                MembersInjectors.noOp(),
                findPwdServiceProvider,
                findPwdCacheProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecycleProvider));

    // Unlike the feedback screen, only the presenter provider is given to the injector; no
    // ImagePicker is involved.
    this.findPwdActivityInjector = FindPwdActivityMembersInjector.create(findPwdPresenterProvider);
  }

  /**
   * Can be called more than once, but every activity injected by the same component shares one
   * RegisterPresenter.
   */
  @Override
  public void inject(FindPwdActivity activity) {
    findPwdActivityInjector.injectMembers(activity);
  }

  public static final class DaggerFindPwdComponentBuilder {
    private CaptchaModule findPwdModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private DaggerFindPwdComponentBuilder() {}

    /**
     * Fails fast with IllegalStateException, naming the first missing input in the order module
     * then AppComponent.
     */
    public FindPwdActivityInjector build() {
      if (findPwdModule == null) {
        throw new IllegalStateException(CaptchaModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPwdComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately, so build() can only find this field
     * unset, never set to null.
     */
    public DaggerFindPwdComponentBuilder findPwdModule(CaptchaModule findPwdModule) {
      this.findPwdModule = Preconditions.checkNotNull(findPwdModule);
      return this;
    }

    public DaggerFindPwdComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
