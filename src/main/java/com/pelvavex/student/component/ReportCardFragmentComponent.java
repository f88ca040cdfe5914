/*
 * Wires the dependencies of a ReportCardFragment and injects them into it. createBuilder yields a
 * Builder that needs a ReportCardModule and an AppComponent before build will construct the
 * component. initialize then links app-wide services through UploadModel and the module's
 * ReportCardModel and ReportCardView bindings into an ExamSubmitPresenter provider. inject passes
 * the fragment to a members injector built on that provider. All providers here depend on the
 * Builder's two inputs, which is why build checks both.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ReportCardModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ReportCardModule_ProvideViewFactory;
import com.pelvavex.student.di.module.ReportCardModule;
import com.pelvavex.student.mvp.contract.ReportCardContract;
import com.pelvavex.student.mvp.model.UploadModel;
import com.pelvavex.student.mvp.model.UploadModelFactory;
import com.pelvavex.student.mvp.presenter.ExamSubmitPresenter;
import com.pelvavex.student.mvp.presenter.ExamSubmitPresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.ReportCardFragment;
import com.pelvavex.student.mvp.ui.fragment.ReportCardFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportCardFragmentComponent implements ReportCardFragmentInjector {
  /**
   * Each provider field is set once in initialize and left unchanged afterwards, so the graph of a
   * built component does not change.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<UploadModel> model;

  /**
   * Despite the names, presenter holds ReportCardContract.ReportCardModel and presenterHelper holds the
   * View.
   */
  private Provider<ReportCardContract.ReportCardModel> presenter;

  private Provider<ReportCardContract.ReportCardView> presenterHelper;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<ExamSubmitPresenter> presenterProvider;

  private MembersInjector<ReportCardFragment> injector;

  /**
   * Reached only through Builder.build, which has already rejected missing inputs. The assert runs
   * only when assertions are enabled.
   */
  private ReportCardFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Dependencies are wired before their consumers: model before presenter, and presenterProvider
   * after all six of its arguments. No service is fetched from appComponent here, because the
   * wrapper providers defer that to get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // DoubleCheck returns the same UploadModel on every request after the first within this
    // component. MembersInjectors.noOp() supplies an injector that does nothing.
    this.model =
        DoubleCheck.provider(UploadModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    this.presenter = DoubleCheck.provider(ReportCardModule_ProvideModelFactory.create(builder.module, model));

    // The view comes from the module alone and needs no app service.
    this.presenterHelper = DoubleCheck.provider(ReportCardModule_ProvideViewFactory.create(builder.module));

    // These three providers, like repositoryManager, gson and application, are not cached, so each
    // get() calls appComponent anew.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // Wrapped in DoubleCheck, so within one component every request after the first reuses a
    // single ExamSubmitPresenter. A component from a new Builder starts its own.
    this.presenterProvider =
        DoubleCheck.provider(ExamSubmitPresenter_Factory.create(MembersInjectors.noOp(), presenter, presenterHelper, errorHandler,
                application, imageLoader, appManager));

    this.injector = ReportCardFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector built at the end of initialize. The private constructor ensures
   * initialize has run before this can be called.
   */
  @Override
  public void inject(ReportCardFragment fragment) {
    injector.injectMembers(fragment);
  }

  /**
   * Holds the module and app component until build. The private constructor leaves createBuilder
   * as the only entry point.
   */
  public static final class Builder {
    private ReportCardModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so with neither input set the message names ReportCardModule.
     * Every call creates a separate component.
     */
    public ReportCardFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(ReportCardModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReportCardFragmentComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than waiting for build. A second
     * call replaces the earlier value.
     */
    public Builder setModule(ReportCardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A null from appComponent.repositoryManager() becomes a NullPointerException when first asked for, not at
   * build().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // This is evaluated on every get() without caching, and the string below is the message of
      // the thrown exception.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like each sibling wrapper, this stores only the AppComponent and forwards every get() to one
   * accessor, rejecting a null result with NullPointerException.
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
