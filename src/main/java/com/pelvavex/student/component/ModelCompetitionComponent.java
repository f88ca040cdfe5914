/*
 * Builds the dependencies handed to ModelCompetitionActivity. A Builder collects a SignModule and
 * an app component, build() rejects a missing one, and the private constructor runs initialize(),
 * which creates all ten providers and then the activity's members injector, in dependency order.
 * Six providers forward every get() to the app component. The review model, sign model, sign view
 * and status presenter providers are wrapped in DoubleCheck, so after the first successful get()
 * each returns the same object for the life of this component. inject() passes the activity to the
 * members injector built on the presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SignModule;
import com.pelvavex.student.di.module.SignModelFactory;
import com.pelvavex.student.di.module.SignViewFactory;
import com.pelvavex.student.mvp.contract.SignContract;
import com.pelvavex.student.mvp.model.ReviewModelFactory;
import com.pelvavex.student.mvp.presenter.StatusPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ModelCompetitionActivity;
import com.pelvavex.student.mvp.ui.activity.ModelCompetitionActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from Builder.build(), so initialize() always sees a non-null module and app
 * component.
 */
public final class ModelCompetitionComponent implements ModelCompetitionActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * DoubleCheck keeps the first review model produced, so the sign model provider that depends on
   * it always sees one shared instance.
   */
  private Provider<com.pelvavex.student.mvp.model.ReviewModel> reviewModelProvider;
  private Provider<SignContract.SignModel> signModelProvider;
  private Provider<SignContract.SignView> signViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private Provider<com.pelvavex.student.mvp.presenter.StatusPresenter> statusPresenterProvider;
  private MembersInjector<ModelCompetitionActivity> activityMembersInjector;

  /**
   * The assert runs only when the JVM has assertions enabled; the effective null guard is build(),
   * the sole caller.
   */
  private ModelCompetitionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call yields a fresh Builder with both fields null, so both setters must be called again
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The forwarding providers below implement raw Provider, so assigning them to the typed fields
   * is an unchecked conversion that this silences.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory call captures the current value of the fields passed to it, so
    // moving a line above the assignment of its input would hand that factory null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // MembersInjectors.noOp() gives an injector that does nothing, so the model receives only the
    // three forwarding providers.
    this.reviewModelProvider =
        DoubleCheck.provider(
            ReviewModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    this.signModelProvider =
        DoubleCheck.provider(SignModelFactory.create(builder.module, reviewModelProvider));
    this.signViewProvider = DoubleCheck.provider(SignViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // Seven arguments: a no-op injector, the cached sign model and view, and four forwarding
    // providers, with applicationProvider shared with the review model factory.
    this.statusPresenterProvider =
        DoubleCheck.provider(
            StatusPresenterFactory.create(
                MembersInjectors.noOp(),
                signModelProvider,
                signViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.activityMembersInjector =
        ModelCompetitionActivityMembersInjector.create(statusPresenterProvider);
  }

  /**
   * Because the presenter provider is cached, any presenter the members injector fetches is the
   * same object on repeated calls with this component.
   */
  @Override
  public void inject(ModelCompetitionActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither is set the exception names SignModule followed
     * by " must be set".
     */
    public ModelCompetitionActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SignModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ModelCompetitionComponent(this);
    }

    /**
     * Null fails here with a NullPointerException from checkNotNull rather than later in build();
     * calling again replaces the earlier value.
     */
    public Builder setModule(SignModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This holds only the app component reference. Constructing it calls nothing, and each get()
   * forwards to appComponent.repositoryManager().
   */
  private static class RepositoryManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Raw Provider needs get() to return Object; it returns the typed result of provide().
     */
    @Override
    public Object get() {
      return provide();
    }

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the app component becomes a NullPointerException with this message instead of
     * reaching a factory.
     */
    public com.jess.arms.integration.IRepositoryManager provide() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Used by both the review model factory and the presenter factory; every get() queries the app
   * component anew.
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
   * Like the other five forwarding providers, its only state is the app component, so nothing is
   * cached here.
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
