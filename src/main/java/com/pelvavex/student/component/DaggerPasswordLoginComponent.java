/*
 * Builds the objects that give PasswordLoginActivity its LoginPresenter. Builder needs an
 * AccountModule and an AppComponent, and build() throws if either is absent. In initialize(), the
 * repository manager, Gson and Application from AppComponent feed the concrete LoginModel.
 * AccountModule adapts that into the AccountContract model and provides the AccountContract view.
 * The presenter receives both, plus the error handler, Application, image loader and app manager.
 * The cached providers create their object on first demand rather than during initialize().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.AccountModule;
import com.pelvavex.student.di.module.AccountModule_AdaptFactory;
import com.pelvavex.student.di.module.AccountModule_GetInstanceFactory;
import com.pelvavex.student.mvp.contract.AccountContract;
import com.pelvavex.student.mvp.model.LoginModel;
import com.pelvavex.student.mvp.model.LoginModelFactory;
import com.pelvavex.student.mvp.presenter.LoginPresenter;
import com.pelvavex.student.mvp.presenter.LoginPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires PasswordLoginActivity's LoginPresenter from objects shared through AppComponent, plus
 * AccountModule's model and view. A component instance holds exactly one LoginModel and one
 * presenter.
 */
public final class DaggerPasswordLoginComponent implements PasswordLoginActivityInjector {
  /**
   * Delegates to AppComponent on each get() with no caching, so it always returns AppComponent's
   * current repository manager.
   */
  private Provider<IRepositoryManager> commonProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck keeps the first LoginModel it builds and returns it on every later get().
   */
  private Provider<LoginModel> repositoryProvider;

  /**
   * The AccountContract model that AccountModule_AdaptFactory derives from the cached LoginModel.
   * It is cached too, so the adaptation happens at most once per component.
   */
  private Provider<AccountContract.AccountModel> apiServiceProvider;

  /**
   * The AccountContract view from AccountModule, kept after the first get().
   */
  private Provider<AccountContract.AccountView> cacheProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LoginPresenter> presenterProvider;

  /**
   * Assigned last from presenterProvider; inject() delegates to it.
   */
  private MembersInjector<PasswordLoginActivity> activityInjector;

  private DaggerPasswordLoginComponent(Builder builder) {
    // Checked only with JVM assertions on. The private constructor is reached only from build(),
    // after its null checks.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each line hands earlier fields to a factory, so a provider must be assigned before any line
    // that uses it. Reordering would pass null into a factory.
    this.commonProvider = new CommonProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // MembersInjectors.noOp() gives the new LoginModel no field injection after construction.
    this.repositoryProvider = DoubleCheck.provider(LoginModelFactory.create(MembersInjectors.noOp(), commonProvider, gsonProvider, applicationProvider));
    // Depends on both the module and repositoryProvider, which is why it comes after the model
    // line.
    this.apiServiceProvider = DoubleCheck.provider(AccountModule_AdaptFactory.create(builder.serviceModule, repositoryProvider));
    this.cacheProvider = DoubleCheck.provider(AccountModule_GetInstanceFactory.create(builder.serviceModule));
    // These three stay unwrapped, so each request reaches AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The first get() builds the contract model, view and all shared objects it needs, then caches
    // the presenter for this component.
    this.presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider, cacheProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.activityInjector = PasswordLoginActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PasswordLoginActivity activity) {
    // Every activity injected through one component draws on the same cached presenterProvider.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AccountModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before AppComponent, so if both are missing, the message names
     * AccountModule. Each call returns a fresh component.
     */
    public PasswordLoginActivityInjector build() {
      if (serviceModule == null) {
        throw new IllegalStateException(AccountModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerPasswordLoginComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately. A later call overwrites the module.
     * Returns this so calls can chain.
     */
    public Builder setServiceModule(AccountModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * The same null check applies, so build() can only see an unset AppComponent if this method
     * was never called.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class CommonProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CommonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provide();
    }

    public IRepositoryManager provide() {
      // A null from AppComponent becomes a NullPointerException carrying this message, raised when
      // get() runs.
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
      return provide();
    }

    public Gson provide() {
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
      return provide();
    }

    public Application provide() {
      // Used both by the LoginModel factory and by the presenter factory.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provide();
    }

    public RxErrorHandler provide() {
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
      return provide();
    }

    public ImageLoader provide() {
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
      return provide();
    }

    public AppManager provide() {
      // Calls appManager() on every request and throws NullPointerException if it yields null.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
