/*
 * Builds the provider chain that fills CacheManagerActivity's injected members. A Builder accepts
 * a PdfModule2 and an AppComponent; build() throws IllegalStateException if either is absent, then
 * the private constructor runs initialize once. AppComponent-backed providers feed a cached
 * PDFModel, which the module turns into the contract model, and the module also supplies the view.
 * Those and the app services feed a cached PdfCachePresenter. inject passes each activity to a
 * members injector built on that presenter provider, so one component instance hands the same
 * presenter to every activity it injects.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.PdfModule2;
import com.pelvavex.student.di.module.PdfModule2_ProvideModelFactory;
import com.pelvavex.student.di.module.PdfModule2_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.PdfContract2;
import com.pelvavex.student.mvp.model.PDFModel;
import com.pelvavex.student.mvp.model.PDFModel_Factory;
import com.pelvavex.student.mvp.presenter.PdfCachePresenter;
import com.pelvavex.student.mvp.presenter.PdfCachePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.CacheManagerActivity;
import com.pelvavex.student.mvp.ui.activity.CacheManagerActivityMembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the objects CacheManagerActivity needs from a PdfModule2 and an AppComponent app component.
 * It is reachable only through newBuilder().build(), which requires both.
 */
public final class CacheManagerComponentImpl implements CacheManagerActivityInjector {
  /**
   * Each provider field is assigned a single time inside initialize and keeps that value
   * afterwards.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<PDFModel> cacheManagerModel;

  private Provider<PdfContract2.PdfModel> apiService;

  private Provider<PdfContract2.PdfView> viewService;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> extras;

  private Provider<PdfCachePresenter> cacheManagerPresenter;

  private dagger.MembersInjector<CacheManagerActivity> injector;

  private CacheManagerComponentImpl(Builder builder) {
    // Evaluated only with assertions enabled; without them a null builder fails when initialize
    // first dereferences it.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These come first because the factories below keep the provider references passed at create
    // time, and a field not yet assigned would be kept as null.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // DoubleCheck holds the first PDFModel built, so a component creates at most one; the noOp
    // injector leaves its members untouched.
    this.cacheManagerModel =
        dagger.internal.DoubleCheck.provider(PDFModel_Factory.create(
            MembersInjectors.<PDFModel>noOp(),
            repositoryManager,
            gson,
            application));

    // The module receives the cached model provider, and its PdfModel result is also cached,
    // giving one shared instance per component.
    this.apiService = dagger.internal.DoubleCheck.provider(PdfModule2_ProvideModelFactory.create(builder.module, cacheManagerModel));

    // Depends on the module alone and is cached like the model.
    this.viewService = dagger.internal.DoubleCheck.provider(PdfModule2_ProvideViewFactory.create(builder.module));

    // These adapters do not cache: each get() calls the AppComponent anew.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.extras = new ExtrasProvider(builder.appComponent);

    // Every input is already set; DoubleCheck keeps one PdfCachePresenter per component rather
    // than building one per request.
    this.cacheManagerPresenter =
        dagger.internal.DoubleCheck.provider(PdfCachePresenterFactory.create(
            MembersInjectors.<PdfCachePresenter>noOp(),
            apiService,
            viewService,
            errorHandler,
            application,
            imageLoader,
            extras));

    // Has to be last, since it needs the completed presenter provider.
    this.injector = CacheManagerActivityMembersInjector.create(cacheManagerPresenter);
  }

  @Override
  public void inject(CacheManagerActivity activity) {
    // Activities injected through the same component all get one PdfCachePresenter, because its
    // provider is cached.
    injector.injectMembers(activity);
  }

  /**
   * Setters return the builder for chaining; a repeated call overwrites the earlier value.
   */
  public static final class Builder {
    private PdfModule2 module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the exception names PdfModule2.
     */
    public CacheManagerActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(PdfModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CacheManagerComponentImpl(this);
    }

    public Builder module(PdfModule2 module) {
      // A null argument throws NullPointerException immediately, so build()'s checks only catch a
      // setter that was skipped.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps one AppComponent accessor as a Provider and asks again on every get().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the app component stops here with NullPointerException and this message
      // instead of flowing into the model.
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
   * Supplies appComponent.appManager() under the name extras, uncached and rejecting null like the
   * other adapters.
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
