/*
 * Wires the dependencies of NewPasswordLoginActivity and injects its PasswordPresenter field.
 * Callers configure a Builder with an ErrorBookModule and an AppComponent, and build() throws if
 * either is absent. initialize() then creates the providers in dependency order. The AppComponent
 * adapters supply the UserModel factory, and the module maps that model to the LoginContract model
 * and provides the login view. The presenter factory combines these with the error handler,
 * Application, image loader and app manager. inject() passes the activity to a members injector
 * holding the cached presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ErrorBookModule;
import com.pelvavex.student.di.module.ErrorBookModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ErrorBookModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.LoginContract;
import com.pelvavex.student.mvp.model.UserModel;
import com.pelvavex.student.mvp.model.UserModelFactory;
import com.pelvavex.student.mvp.presenter.PasswordPresenter;
import com.pelvavex.student.mvp.presenter.PasswordPresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.NewPasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.NewPasswordLoginActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewPasswordLoginComponentImpl implements NewPasswordLoginActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped, so one UserModel is built on first use and reused by this component.
   */
  private Provider<UserModel> model;

  private Provider<LoginContract.LoginModel> service;

  private Provider<LoginContract.LoginView> dataService;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Cached presenter built from the LoginContract model and view plus four AppComponent services.
   */
  private Provider<PasswordPresenter> presenter;

  private MembersInjector<NewPasswordLoginActivity> injector;

  private NewPasswordLoginComponentImpl(Builder builder) {
    // build() is the only caller and always passes itself; the assert matters only with JVM
    // assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies because each factory's create() keeps the provider objects passed
   * at that instant. If model were assigned after service, service's factory would be handed null.
   * Only the DoubleCheck-wrapped providers cache; the AppComponent adapters call through on every
   * get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // With the no-op members injector the UserModel receives no field injection; its inputs come
    // only from the three providers.
    this.model =
        DoubleCheck.provider(
            UserModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // ErrorBookModule adapts the cached UserModel to LoginContract's model type, kept single per
    // component by DoubleCheck.
    this.service =
        DoubleCheck.provider(
            ErrorBookModule_ProvideModelFactory.create(builder.newPasswordLoginModule, model));

    // The login view comes from ErrorBookModule with no other graph inputs.
    this.dataService =
        DoubleCheck.provider(ErrorBookModule_ProvideViewFactory.create(builder.newPasswordLoginModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.presenter =
        DoubleCheck.provider(
            PasswordPresenter_Factory.create(
                MembersInjectors.noOp(),
                service,
                dataService,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Needs the presenter provider, so it is assigned last.
    this.injector =
        NewPasswordLoginActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(NewPasswordLoginActivity activity) {
    // The first call builds the presenter, and every later activity injected through this
    // component receives that same presenter.
    injector.injectMembers(activity);
  }

  /**
   * A Builder may call build() more than once, and each call creates a separate component with its
   * own cached objects.
   */
  public static final class Builder {
    private ErrorBookModule newPasswordLoginModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is tested first, so builder().setAppComponent(c).build() throws
     * IllegalStateException naming ErrorBookModule.
     */
    public NewPasswordLoginActivityInjector build() {
      if (newPasswordLoginModule == null) {
        throw new IllegalStateException(ErrorBookModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewPasswordLoginComponentImpl(this);
    }

    /**
     * A null argument raises a NullPointerException here, so build() can only see null if this
     * setter was never called; repeated calls keep the last module.
     */
    public Builder setNewPasswordLoginModule(ErrorBookModule newPasswordLoginModule) {
      this.newPasswordLoginModule = Preconditions.checkNotNull(newPasswordLoginModule);
      return this;
    }

    /**
     * Same immediate null check; this AppComponent is what every adapter provider below delegates
     * to.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent on each get() and converts a null result into a NullPointerException
   * with the given message.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same Application adapter instance is shared by the model and presenter factories.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the AppComponent's image loader under the same null check, for the presenter
   * factory only.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached like the other adapters; the presenter factory is its only consumer.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
