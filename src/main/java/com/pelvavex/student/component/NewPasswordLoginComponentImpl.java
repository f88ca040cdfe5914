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
  private Provider<com.jess.arms.d.f> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserModel> model;

  private Provider<LoginContract.LoginModel> service;

  private Provider<LoginContract.LoginView> dataService;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.d.c> appManagerProvider;

  private Provider<PasswordPresenter> presenter;

  private MembersInjector<NewPasswordLoginActivity> injector;

  private NewPasswordLoginComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.model =
        DoubleCheck.provider(
            UserModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    this.service =
        DoubleCheck.provider(
            ErrorBookModule_ProvideModelFactory.create(builder.newPasswordLoginModule, model));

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

    this.injector =
        NewPasswordLoginActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(NewPasswordLoginActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ErrorBookModule newPasswordLoginModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    public NewPasswordLoginActivityInjector build() {
      if (newPasswordLoginModule == null) {
        throw new IllegalStateException(ErrorBookModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new NewPasswordLoginComponentImpl(this);
    }

    public Builder setNewPasswordLoginModule(ErrorBookModule newPasswordLoginModule) {
      this.newPasswordLoginModule = Preconditions.checkNotNull(newPasswordLoginModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.d.f> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.b.a.a_2 appComponent;

    GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.d.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.c get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
