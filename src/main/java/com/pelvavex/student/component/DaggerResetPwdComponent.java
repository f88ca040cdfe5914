/*
 * Builds the object graph that supplies a RegisterPresenter2 to ReSetPwdActivity. Builder collects
 * a LoginModule2 and an AppComponent, and build() rejects a Builder missing either one. The
 * private constructor calls initialize once, which chains AppComponent-backed providers into a
 * UserModel2, the LoginContract2 model and view, and finally the presenter. inject() passes the
 * activity to a members injector that reads the presenter from that chain, and the nested Provider
 * classes adapt AppComponent accessors and reject null.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.LoginModule2_ProvideModelFactory;
import com.pelvavex.student.di.module.LoginModule2_ProvideViewFactory;
import com.pelvavex.student.di.module.LoginModule2;
import com.pelvavex.student.mvp.contract.LoginContract2;
import com.pelvavex.student.mvp.model.UserModel2;
import com.pelvavex.student.mvp.model.UserModelFactory2;
import com.pelvavex.student.mvp.presenter.RegisterPresenter2;
import com.pelvavex.student.mvp.presenter.RegisterPresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.ReSetPwdActivity;
import com.pelvavex.student.mvp.ui.activity.ReSetPwdActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerResetPwdComponent implements ReSetPwdActivityInjector {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  /**
   * DoubleCheck makes this a single UserModel2, created lazily and reused for the life of this
   * component instance.
   */
  private Provider<UserModel2> model;

  /**
   * Supplies the LoginContract2.LoginModel that LoginModule2 builds from the UserModel2; the
   * presenter factory takes it as its model argument.
   */
  private Provider<LoginContract2.LoginModel> presenterFactory;

  private Provider<LoginContract2.LoginView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * Cached through DoubleCheck, so repeated inject() calls on this component instance hand out one
   * RegisterPresenter2.
   */
  private Provider<RegisterPresenter2> presenter;

  private MembersInjector<ReSetPwdActivity> activityInjector;

  private DaggerResetPwdComponent(Builder builder) {  
    // Checked only with JVM assertions enabled; build() is the only caller and passes this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  // Wires the app-level providers into the scoped model, contract and presenter providers.
  private void initialize(final Builder builder) {  
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Each factory holds on to the provider references it is given, so repositoryManager, gson and
    // application must be assigned before this line or nulls would be captured.
    this.model = DoubleCheck.provider(UserModelFactory2.create(MembersInjectors.noOp(), repositoryManager, gson, application));
    this.presenterFactory = DoubleCheck.provider(LoginModule2_ProvideModelFactory.create(builder.dataModule, model));
    this.view = DoubleCheck.provider(LoginModule2_ProvideViewFactory.create(builder.dataModule));
    this.errorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // Model, presenterFactory and view are cached, while errorHandler, imageLoader and appManager
    // consult AppComponent on every read.
    this.presenter = DoubleCheck.provider(
        RegisterPresenterFactory2.create(
            MembersInjectors.noOp(),
            presenterFactory,
            view,
            errorHandler,
            application,
            imageLoader,
            appManager));
    this.activityInjector = ReSetPwdActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(ReSetPwdActivity activity) {  
    // Activities injected through the same component receive the same cached presenter.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule2 dataModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * For example, builder().setDataModule(m).build() throws IllegalStateException
     * "com.jess.arms.di.component.AppComponent must be set", since appComponent remained null.
     */
    public ReSetPwdActivityInjector build() {  
      if (dataModule == null) {
        throw new IllegalStateException(LoginModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder fields are read only now, by initialize, so later setter calls leave this
      // component alone; each build() produces its own graph with empty caches.
      return new DaggerResetPwdComponent(this);
    }

    public Builder setDataModule(LoginModule2 dataModule) {  
      // A null module is rejected immediately with NullPointerException; calling again overwrites
      // the earlier module.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {  
      // This throws NullPointerException with the message below if appComponent.repositoryManager() yields null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {  
      // Queries appComponent.gson() on each get() and keeps nothing, so callers get AppComponent's
      // current answer, and null fails with NullPointerException.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {  
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {  
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {  
      // Passed to the presenter factory as its final argument.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
