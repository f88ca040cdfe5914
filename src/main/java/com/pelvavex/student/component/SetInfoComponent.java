/*
 * Builds the object graph for SetInfoActivity. The Builder collects a SetInfoModule and an
 * AppComponent. initialize then wraps AppComponent's shared services in small providers and chains
 * the CourseModel3, module model, module view and RegionPresenter factories, each cached by
 * DoubleCheck. inject passes the presenter provider to SetInfoActivityMembersInjector. A cached
 * object is made on the first get of its provider, not when the component is built.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SetInfoModule;
import com.pelvavex.student.di.module.SetInfoModule_ProvideModelFactory;
import com.pelvavex.student.di.module.SetInfoModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.ScheduleContract;
import com.pelvavex.student.mvp.model.CourseModel3;
import com.pelvavex.student.mvp.model.CourseModelFactory3;
import com.pelvavex.student.mvp.presenter.RegionPresenter;
import com.pelvavex.student.mvp.presenter.RegionPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.SetInfoActivity;
import com.pelvavex.student.mvp.ui.activity.SetInfoActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires RegionPresenter into SetInfoActivity. Model, view and presenter exist once per component instance; building a new component
 * makes new ones.
 */
public final class SetInfoComponent implements SetInfoActivityInjector {
  /**
   * This provider and the other AppComponent-backed ones below keep nothing: each get asks
   * AppComponent again, so any sharing of those services is AppComponent's doing.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * One CourseModel3 per component instance, because DoubleCheck keeps the first result.
   */
  private Provider<CourseModel3> modelProvider;

  /**
   * The module's ScheduleModel binding, built by the module from modelProvider.
   */
  private Provider<ScheduleContract.ScheduleModel> provideModelProvider;

  private Provider<ScheduleContract.ScheduleView> provideViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RegionPresenter> presenterProvider;

  private MembersInjector<SetInfoActivity> setInfoActivityMembersInjector;

  private SetInfoComponent(Builder builder) {
    // Runs only when assertions are enabled. The constructor is private, so only Builder.build
    // reaches it, and build has already checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set module and appComponent, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned before the factories that take them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // noOp means CourseModel3 gets no field injection after construction; it receives only the
    // three providers as constructor arguments.
    this.modelProvider =
        DoubleCheck.provider(
            CourseModelFactory3.create(
                MembersInjectors.<CourseModel3>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    this.provideModelProvider =
        DoubleCheck.provider(SetInfoModule_ProvideModelFactory.create(builder.module, modelProvider));

    // The view binding needs only the module instance passed to the Builder, no other provider.
    this.provideViewProvider = DoubleCheck.provider(SetInfoModule_ProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The arguments follow RegionPresenterFactory.create's parameter order. Because the result is
    // cached, every get on this component returns the same RegionPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            RegionPresenterFactory.create(
                MembersInjectors.<RegionPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // The members injector holds presenterProvider, so activities injected through one component
    // instance draw on the same cached presenter.
    this.setInfoActivityMembersInjector = SetInfoActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SetInfoActivity activity) {
    setInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null at once through checkNotNull, while build reports a setter that was never
   * called. So a null input fails in the setter and a missing one fails in build.
   */
  public static final class Builder {
    private SetInfoModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing; the module is checked first.
     */
    public SetInfoActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SetInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetInfoComponent(this);
    }

    public Builder module(SetInfoModule module) {
      // A null module throws NullPointerException here instead of storing null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider. A null return throws NullPointerException
   * with the message below rather than reaching CourseModel3.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.gson; a null return throws instead of being handed to the model.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.application, which both CourseModel3 and RegionPresenter take.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.rxErrorHandler, used only by the presenter.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.imageLoader, used only by the presenter.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.appManager, used only by the presenter.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
