/*
 * Supplies a SatisfactionActivity with its presenter and the presenter's dependencies. Callers
 * obtain a Builder via createBuilder, set a SatisfactionModule and an AppComponent, and call
 * build, which runs initialize through the constructor. initialize chains app-wide services into a
 * SatisfactionModel, passes that through the module's model and view bindings, and feeds them plus
 * further app services into a SatisfactionPresenter provider. inject then lets a members injector
 * built on that provider populate the activity. Both Builder inputs feed the providers, so build
 * fails unless both are set.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SatisfactionModule_ProvideModelFactory;
import com.pelvavex.student.di.module.SatisfactionModule_ProvideViewFactory;
import com.pelvavex.student.di.module.SatisfactionModule;
import com.pelvavex.student.mvp.contract.SatisfactionContract;
import com.pelvavex.student.mvp.model.SatisfactionModel;
import com.pelvavex.student.mvp.model.SatisfactionModelFactory;
import com.pelvavex.student.mvp.presenter.SatisfactionPresenter;
import com.pelvavex.student.mvp.presenter.SatisfactionPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.SatisfactionActivity;
import com.pelvavex.student.mvp.ui.activity.SatisfactionActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SatisfactionActivityComponent implements SatisfactionActivityInjector {
  /**
   * Every provider field is assigned once in initialize and never changed afterwards, so the
   * wiring stays as built.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<SatisfactionModel> model;

  /**
   * The field named presenter actually holds SatisfactionContract.SatisfactionModel, and presenterHelper holds
   * the View.
   */
  private Provider<SatisfactionContract.SatisfactionModel> presenter;

  private Provider<SatisfactionContract.SatisfactionView> presenterHelper;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<SatisfactionPresenter> presenterProvider;

  private MembersInjector<SatisfactionActivity> injector;

  /**
   * build is the only caller and has already verified both inputs. The assert is checked only when
   * assertions are enabled.
   */
  private SatisfactionActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Order follows dependency: model must exist before presenter, and presenterProvider is created
   * once its six inputs exist. Building these providers calls nothing on appComponent, because the
   * wrapper classes below only keep the reference for later get() calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes every request after the first in this component return the same
    // SatisfactionModel. The noOp members injector passed in performs no injection.
    this.model =
        DoubleCheck.provider(SatisfactionModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    this.presenter = DoubleCheck.provider(SatisfactionModule_ProvideModelFactory.create(builder.module, model));

    // Depends only on the module, with no app services involved.
    this.presenterHelper = DoubleCheck.provider(SatisfactionModule_ProvideViewFactory.create(builder.module));

    // These app-service providers have no DoubleCheck, so each get() queries appComponent again
    // instead of reusing an earlier result.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // A single cached SatisfactionPresenter per component, so repeated inject calls on the same
    // component can receive the same presenter, while each new component builds its own.
    this.presenterProvider =
        DoubleCheck.provider(SatisfactionPresenterFactory.create(MembersInjectors.noOp(), presenter, presenterHelper,
                errorHandler, application, imageLoader, appManager));

    this.injector = SatisfactionActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Forwards to the injector created last in initialize. Since only build can construct the
   * component, initialize has always run first.
   */
  @Override
  public void inject(SatisfactionActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Gathers the two inputs that build requires. Outside code can only obtain one through
   * createBuilder, because its constructor is private.
   */
  public static final class Builder {
    private SatisfactionModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * module is checked first, so when both inputs are missing the exception names
     * SatisfactionModule. Each call yields a fresh component with separate caches.
     */
    public SatisfactionActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SatisfactionModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SatisfactionActivityComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException. A repeated call overwrites the
     * previous module.
     */
    public Builder setModule(SatisfactionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A null result from appComponent.repositoryManager() throws NullPointerException only when first requested, not
   * during build().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // No result is stored, so every get() calls appComponent.repositoryManager() again, and the
      // message below accompanies the exception.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like its five siblings, this holds just the AppComponent and forwards each get() to one
   * accessor, with a null result turned into a NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
