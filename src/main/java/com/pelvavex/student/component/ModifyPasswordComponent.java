/*
 * Builds the dependencies handed to ModifyPasswordActivity. A Builder takes a ResetPasswordModule
 * and an app component, build() fails fast if either is missing, and the private constructor runs
 * initialize() to create the providers in the order their inputs become available. Six nested
 * provider classes forward to the app component on every get(). The phone model, reset password
 * model, reset password view and change password presenter providers are DoubleCheck-wrapped, so
 * each value is made once and shared thereafter within this component. inject() hands the activity
 * to the members injector built from the presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ResetPasswordModule;
import com.pelvavex.student.di.module.ResetPasswordModelFactory;
import com.pelvavex.student.di.module.ResetPasswordViewFactory;
import com.pelvavex.student.mvp.contract.ResetPasswordContract;
import com.pelvavex.student.mvp.model.StudentModelFactory;
import com.pelvavex.student.mvp.presenter.ChangePasswordPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ModifyPasswordActivity;
import com.pelvavex.student.mvp.ui.activity.ModifyPasswordActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructed only by Builder.build(), so neither builder field is null when initialize() reads
 * it.
 */
public final class ModifyPasswordComponent implements ModifyPasswordActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Filled from StudentModelFactory, not a factory matching this field's name; DoubleCheck keeps
   * the first model it returns.
   */
  private Provider<com.pelvavex.student.mvp.model.PhoneModel> phoneModelProvider;
  private Provider<ResetPasswordContract.ResetPasswordModel> resetPasswordModelProvider;
  private Provider<ResetPasswordContract.ResetPasswordView> resetPasswordViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * Cached, so every get() after the first successful one returns the same presenter for this
   * component.
   */
  private Provider<com.pelvavex.student.mvp.presenter.ChangePasswordPresenter> changePasswordPresenterProvider;
  private MembersInjector<ModifyPasswordActivity> activityMembersInjector;

  /**
   * The assert only fires with assertions enabled; build() is what actually prevents a
   * half-configured builder.
   */
  private ModifyPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * A new Builder each time, starting with both fields null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The forwarding provider classes are raw, so storing them in the typed fields is unchecked;
   * this keeps that from being reported.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must run before the phone model assignment, which captures these three fields; reordering
    // would pass null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.phoneModelProvider =
        DoubleCheck.provider(
            StudentModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // The reset password model depends on the module and the cached phone model provider, so it is
    // created on first get() and reused afterwards.
    this.resetPasswordModelProvider =
        DoubleCheck.provider(ResetPasswordModelFactory.create(builder.module, phoneModelProvider));
    this.resetPasswordViewProvider = DoubleCheck.provider(ResetPasswordViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // Seven arguments in fixed order: a no-op injector, the cached model and view, then the error
    // handler, application, image loader and app manager providers.
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            ChangePasswordPresenterFactory.create(
                MembersInjectors.noOp(),
                resetPasswordModelProvider,
                resetPasswordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Must follow the presenter assignment, since it captures changePasswordPresenterProvider.
    this.activityMembersInjector =
        ModifyPasswordActivityMembersInjector.create(changePasswordPresenterProvider);
  }

  @Override
  public void inject(ModifyPasswordActivity activity) {
    // Pure delegation; all field setting is done by the members injector.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResetPasswordModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run module first, so a builder with nothing set reports ResetPasswordModule followed
     * by " must be set".
     */
    public ModifyPasswordActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ResetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ModifyPasswordComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null right here; calling again replaces the
     * stored module.
     */
    public Builder setModule(ResetPasswordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same immediate null check as setModule.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This stores only the app component reference and defers to appComponent.repositoryManager() on each get().
   * Construction triggers no lookup.
   */
  private static class RepositoryManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      // A null from appComponent.repositoryManager() becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * No Gson is held; each get() calls appComponent.gson() and rejects a null result.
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
   * Shared by the phone model factory and the presenter factory, yet each get() queries the app
   * component again.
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
   * Forwards to appComponent.rxErrorHandler() under the same non-null rule.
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
   * Only the presenter factory receives this provider; the loader comes from
   * appComponent.imageLoader().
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
   * Like the other five forwarding providers, its only state is the final app component reference.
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
