/*
 * Builds the dependencies handed to ModifyNicknameActivity. A Builder collects a PasswordModule
 * and an app component, build() refuses to proceed unless both are set, and the private
 * constructor calls initialize(), which assigns each provider after the providers it depends on.
 * The app-level services come from six small provider classes that call the app component on every
 * get(). The detail model, password model, password view and nickname presenter providers are
 * wrapped in DoubleCheck, so each is produced once and then reused for this component. inject()
 * forwards the activity to a members injector built on the presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.PasswordModule;
import com.pelvavex.student.di.module.PasswordModelFactory;
import com.pelvavex.student.di.module.PasswordViewFactory;
import com.pelvavex.student.mvp.contract.PasswordContract;
import com.pelvavex.student.mvp.model.DetailModelFactory;
import com.pelvavex.student.mvp.presenter.NicknamePresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.ModifyNicknameActivity;
import com.pelvavex.student.mvp.ui.activity.ModifyNicknameActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only reachable through Builder.build(), which has already verified both inputs.
 */
public final class ModifyNicknameComponent implements ModifyNicknameActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Cached by DoubleCheck; the password model provider is its only consumer in this class.
   */
  private Provider<com.pelvavex.student.mvp.model.DetailModel> detailModelProvider;
  private Provider<PasswordContract.PasswordModel> passwordModelProvider;
  private Provider<PasswordContract.PasswordView> passwordViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private Provider<com.pelvavex.student.mvp.presenter.NicknamePresenter> nicknamePresenterProvider;
  /**
   * Assigned last in initialize() because it needs the finished presenter provider; inject() is
   * its only user.
   */
  private MembersInjector<ModifyNicknameActivity> activityMembersInjector;

  /**
   * The assert is skipped unless assertions are enabled, so build() is the real precondition
   * check.
   */
  private ModifyNicknameComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needed because the raw Provider classes below are stored in generically typed fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three forwarding providers come first because the detail model factory below captures
    // them when it is created.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.detailModelProvider =
        DoubleCheck.provider(
            DetailModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // The password model is created from the module together with the cached detail model
    // provider; swapping these two assignments would pass null into PasswordModelFactory.
    this.passwordModelProvider =
        DoubleCheck.provider(PasswordModelFactory.create(builder.module, detailModelProvider));
    // Depends on the module alone, so every get() on this component yields one cached view.
    this.passwordViewProvider = DoubleCheck.provider(PasswordViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // applicationProvider feeds both this factory and the detail model factory; the presenter
    // itself is cached, so later get() calls return the first instance.
    this.nicknamePresenterProvider =
        DoubleCheck.provider(
            NicknamePresenter_Factory.create(
                MembersInjectors.noOp(),
                passwordModelProvider,
                passwordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.activityMembersInjector =
        ModifyNicknameActivityMembersInjector.create(nicknamePresenterProvider);
  }

  @Override
  public void inject(ModifyNicknameActivity activity) {
    // All work happens in the members injector; this method adds no checks of its own, so a null
    // activity goes straight to it.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PasswordModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * If both fields are missing the PasswordModule message is thrown, since the module check runs
     * before the app component check.
     */
    public ModifyNicknameActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(PasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ModifyNicknameComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException; a later call overwrites the earlier
     * module.
     */
    public Builder setModule(PasswordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same immediate null rejection, so the field is either unset or non-null.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This keeps only the app component reference and calls appComponent.repositoryManager() on every get(). Nothing
   * is fetched at construction.
   */
  private static class RepositoryManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      // The interface is raw, so get() returns Object and simply delegates to the typed provide().
      return provide();
    }

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      // If appComponent.repositoryManager() returns null, this throws NullPointerException with the message below
      // instead of injecting null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds no Gson; each get() asks appComponent.gson() and throws NullPointerException if it
   * returns null.
   */
  private static class GsonProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Gson provide() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Nothing is cached here, so whether callers share one application object depends entirely on
   * the app component.
   */
  private static class ApplicationProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Application provide() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.rxErrorHandler() with the same non-null check as the other forwarding
   * providers.
   */
  private static class RxErrorHandlerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory; each get() calls appComponent.imageLoader() again.
   */
  private static class ImageLoaderProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ImageLoader provide() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding shape for appComponent.appManager(); a null result fails with the shared
   * message.
   */
  private static class AppManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.AppManager provide() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
