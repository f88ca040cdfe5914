package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.a.a_2;
import com.jess.arms.d.c;
import com.jess.arms.d.f;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.VersionModelFactory;
import com.pelvavex.student.di.module.VersionModule;
import com.pelvavex.student.di.module.VersionViewFactory;
import com.pelvavex.student.mvp.contract.VersionContract;
import com.pelvavex.student.mvp.model.UpdateModel;
import com.pelvavex.student.mvp.model.UpdateModelFactory;
import com.pelvavex.student.mvp.presenter.CorePresenterFactory;
import com.pelvavex.student.mvp.presenter.UpdateCheckPresenter;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the presenter for MainUiActivity and everything it needs. Each component instance holds at
 * most one model, repository, view and presenter, and a second component builds a second set.
 */
public final class DaggerMainUiComponent implements MainUiActivityInjector {

  private Provider<Gson> gsonProvider;

  private Provider<UpdateModel> modelProvider;

  private Provider<VersionContract.VersionModel> presenterRepositoryProvider;

  private Provider<VersionContract.VersionView> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<c> cacheProvider;

  private Provider<f> appManagerProvider;

  private Provider<UpdateCheckPresenter> presenterProvider;

  private MembersInjector<MainUiActivity> mainUiActivityMembersInjector;

  private DaggerMainUiComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled. The constructor is private, so it
    // is only reached through build(), which passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This method only wires up providers. No model or presenter exists until inject() first asks
   * for the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These three providers are assigned first because the model factory below takes them as
    // arguments. If they were moved below it, the factory would receive null fields.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first UpdateModel it builds, so the repository always wraps that one
    // instance. It builds at most one even when get() is called from several threads.
    this.modelProvider =
        DoubleCheck.provider(
            UpdateModelFactory.create(
                MembersInjectors.<UpdateModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    this.presenterRepositoryProvider =
        DoubleCheck.provider(VersionModelFactory.create(builder.appModule, modelProvider));

    // The view binding needs only the module, not the model chain above.
    this.serviceProvider = DoubleCheck.provider(VersionViewFactory.create(builder.appModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The error handler, image loader and cache providers are not cached here. They are read from
    // appComponent each time the presenter factory runs, which happens once because of
    // DoubleCheck.
    this.presenterProvider =
        DoubleCheck.provider(
            CorePresenterFactory.create(
                MembersInjectors.<UpdateCheckPresenter>noOp(),
                presenterRepositoryProvider,
                serviceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    this.mainUiActivityMembersInjector =
        MainUiActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Injecting the same or another activity again hands over the same cached presenter.
   */
  @Override
  public void inject(MainUiActivity activity) {
    mainUiActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VersionModule appModule;

    private a_2 appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input. The module is checked
     * before appComponent.
     */
    public MainUiActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(VersionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainUiComponent(this);
    }

    /**
     * A null module is rejected here with NullPointerException, not later in build(). Calling this
     * again replaces the earlier module.
     */
    public Builder appModule(VersionModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads from appComponent on every get() without caching. A null result throws
   * NullPointerException at that call, not when the component is built.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final a_2 appComponent;

    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    ErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.c(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<c> {
    private final a_2 appComponent;

    CacheProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public c get() {
      return Preconditions.checkNotNull(
          appComponent.h(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<f> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f get() {
      return Preconditions.checkNotNull(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
