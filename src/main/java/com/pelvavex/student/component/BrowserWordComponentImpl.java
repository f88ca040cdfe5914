/*
 * Builds the provider chain that fills BrowserWordActivity's injected members. The Builder gathers
 * a SearchModule and an AppComponent, and build() stops with IllegalStateException unless both are
 * present. The private constructor calls initialize once. There, AppComponent-backed providers
 * feed a cached SchoolModel2, the module derives the contract model from it and supplies the view,
 * and these plus the app services feed a cached PlainPresenter. inject gives each activity to a
 * members injector built on that presenter provider, so every activity injected through one
 * component gets the same presenter.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SearchModule;
import com.pelvavex.student.di.module.SearchModule_ProvideModelFactory;
import com.pelvavex.student.di.module.SearchModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.SearchContract;
import com.pelvavex.student.mvp.model.SchoolModel2;
import com.pelvavex.student.mvp.model.SchoolModel_Factory;
import com.pelvavex.student.mvp.presenter.PlainPresenter;
import com.pelvavex.student.mvp.presenter.PlainPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.BrowserWordActivity;
import com.pelvavex.student.mvp.ui.activity.BrowserWordActivityMembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the objects BrowserWordActivity needs from a SearchModule and an AppComponent app component.
 * Both must be given to the builder before build() succeeds.
 */
public final class BrowserWordComponentImpl implements BrowserWordActivityInjector {
  /**
   * These provider fields are filled once by initialize and never reassigned.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<SchoolModel2> browserWordModel;

  private Provider<SearchContract.SearchModel> apiService;

  private Provider<SearchContract.SearchView> viewService;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> extras;

  private Provider<PlainPresenter> browserWordPresenter;

  private dagger.MembersInjector<BrowserWordActivity> injector;

  private BrowserWordComponentImpl(Builder builder) {
    // Checked only when assertions are enabled; otherwise a null builder fails at initialize's
    // first read of it.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The app-level providers are assigned first because the factories below store whatever
    // provider reference they receive; a field not yet set would be stored as null.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // SchoolModel_Factory produces the SchoolModel2, and DoubleCheck keeps the first one, so there
    // is at most one per component; noOp injects nothing into it.
    this.browserWordModel =
        dagger.internal.DoubleCheck.provider(SchoolModel_Factory.create(
            MembersInjectors.<SchoolModel2>noOp(),
            repositoryManager,
            gson,
            application));

    // The module is given the cached model provider, and its SearchModel result is cached too, so
    // all lookups share one instance.
    this.apiService = dagger.internal.DoubleCheck.provider(SearchModule_ProvideModelFactory.create(builder.module, browserWordModel));

    // Needs only the module and is cached like the model.
    this.viewService = dagger.internal.DoubleCheck.provider(SearchModule_ProvideViewFactory.create(builder.module));

    // No caching here: each get() on these three goes back to the AppComponent.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.extras = new ExtrasProvider(builder.appComponent);

    // All inputs are assigned above; DoubleCheck turns the factory into one PlainPresenter per
    // component instead of one per request.
    this.browserWordPresenter =
        dagger.internal.DoubleCheck.provider(PlainPresenterFactory.create(
            MembersInjectors.<PlainPresenter>noOp(),
            apiService,
            viewService,
            errorHandler,
            application,
            imageLoader,
            extras));

    // Created last because it depends on the finished presenter provider.
    this.injector = BrowserWordActivityMembersInjector.create(browserWordPresenter);
  }

  @Override
  public void inject(BrowserWordActivity activity) {
    // If several activities are injected through one component, they all receive the same
    // PlainPresenter because its provider is cached.
    injector.injectMembers(activity);
  }

  /**
   * Setters return this builder for chaining, and setting a value twice keeps the latest.
   */
  public static final class Builder {
    private SearchModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so with both unset the message names
     * SearchModule.
     */
    public BrowserWordActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BrowserWordComponentImpl(this);
    }

    public Builder module(SearchModule module) {
      // checkNotNull throws NullPointerException on null, so build()'s checks only fire for a
      // setter that was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider and fetches again on every call.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the app component throws NullPointerException here with this message rather
      // than reaching the model or presenter.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes appComponent.appManager() as extras, following the same uncached, null-rejecting
   * pattern as the other adapters.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ExtrasProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
