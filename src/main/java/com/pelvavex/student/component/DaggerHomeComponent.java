/*
 * Wires up a HomeFragment's dependencies. The Builder takes a ChapterModule2 and an AppComponent,
 * initialize() chains providers together, and inject() passes the fragment to a members injector
 * that draws on the presenter provider. Framework objects come from the AppComponent through small
 * adapter classes that never cache. The ClassRoomModel, the module's model and view, and the
 * HomePresenter are wrapped in DoubleCheck, so each is built at most once per component, the first
 * time it is requested. initialize() creates nothing itself; creation waits for the first inject()
 * call.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ChapterModule2;
import com.pelvavex.student.di.module.ChapterModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ChapterModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.ClassRoomContract;
import com.pelvavex.student.mvp.model.ClassRoomModelFactory;
import com.pelvavex.student.mvp.presenter.HomePresenter;
import com.pelvavex.student.mvp.presenter.HomePresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.HomeFragment;
import com.pelvavex.student.mvp.ui.fragment.HomeFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("cast")
public final class DaggerHomeComponent implements HomeFragmentInjector {
  private Provider<Application> applicationProvider;

  /**
   * The concrete ClassRoomModel is memoised here and consumed only by serviceProvider below, so
   * one component never builds two of them.
   */
  private Provider<com.pelvavex.student.mvp.model.ClassRoomModel> modelProvider;

  /**
   * This is the model the presenter actually receives: ChapterModule2 derives it from
   * modelProvider, and DoubleCheck keeps the first result.
   */
  private Provider<ClassRoomContract.ClassRoomModel> serviceProvider;

  /**
   * The view depends only on the module instance, and nothing else, and is memoised like the
   * model.
   */
  private Provider<ClassRoomContract.ClassRoomView> dataProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppComponent's AppManager; it is not wrapped in DoubleCheck.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private DaggerHomeComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build() always passes its own Builder, so
    // the check cannot fail on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Intended call chain: builder().module(m).appComponent(c).build(). The result is typed as
   * HomeFragmentInjector, so callers see only inject().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters are assigned first because the factories below capture provider references at
    // create() time; a field still unassigned at that point would be captured as null.
    this.frameworkProvider = new FrameworkObjectProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Trace of the first inject(): presenter get() calls serviceProvider get(), which calls this
    // get(), which builds a ClassRoomModel from the repository manager, Gson and Application
    // fetched from the AppComponent. Later requests reuse that model. noOp() means no members are
    // injected into it after construction.
    this.modelProvider =
        DoubleCheck.provider(
            ClassRoomModelFactory.create(
                MembersInjectors.noOp(),
                frameworkProvider,
                gsonProvider,
                applicationProvider));

    this.serviceProvider =
        DoubleCheck.provider(
            ChapterModule_ProvideModelFactory.create(builder.module, modelProvider));

    this.dataProvider =
        DoubleCheck.provider(ChapterModule_ProvideViewFactory.create(builder.module));

    // Unlike the memoised providers, these adapters query the AppComponent again on every get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.presenterProvider =
            DoubleCheck.provider(
                    HomePresenterFactory.create(
                            MembersInjectors.noOp(),
                            serviceProvider,
                            dataProvider,
                            rxErrorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            cacheProvider));
    // This must come last because it captures presenterProvider, which is only assigned on the
    // line above.
    this.homeFragmentMembersInjector = HomeFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Each call injects the given fragment. Because the presenter is memoised, two fragments
    // injected through the same component receive the same HomePresenter.
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChapterModule2 module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set the exception names
     * ChapterModule2. Each successful build() creates a new component with its own memoised
     * instances.
     */
    public HomeFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(ChapterModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder module(ChapterModule2 module) {
      // A null argument throws NullPointerException right away, so build() only sees null when the
      // setter was never called. A second call replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    /**
     * Kept so that every get() can call the AppComponent lazily rather than at construction.
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Null from appComponent.rxErrorHandler() throws NullPointerException with this message rather than
      // injecting null; the same rule holds for every adapter below.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FrameworkObjectProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    FrameworkObjectProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
