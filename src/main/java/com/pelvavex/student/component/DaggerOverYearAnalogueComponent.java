/*
 * Builds the objects that give OverYearAnalogueFragment its OverYearListPresenter. Builder
 * collects an OverYearModule and an AppComponent, and build() stops unless both are set.
 * initialize() links the providers into a chain. The repository manager, Gson and Application from
 * AppComponent feed the concrete OverYearModel. The module turns that into the contract model and
 * also supplies the contract view. Those two, plus the error handler, image loader, app manager
 * and Application, feed the presenter. The DoubleCheck-wrapped providers create their object on
 * the first get(), not inside initialize().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.OverYearModule;
import com.pelvavex.student.di.module.OverYearViewFactory;
import com.pelvavex.student.mvp.contract.OverYearContract;
import com.pelvavex.student.mvp.model.OverYearModel;
import com.pelvavex.student.mvp.model.OverYearModelFactory;
import com.pelvavex.student.mvp.presenter.OverYearListPresenter;
import com.pelvavex.student.mvp.presenter.OverYearListPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.OverYearAnalogueFragment;
import com.pelvavex.student.mvp.ui.fragment.OverYearAnalogueFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires OverYearAnalogueFragment's presenter from objects shared through AppComponent, plus the
 * model and view that OverYearModule supplies. Each component instance keeps one model and
 * one presenter for as long as it lives.
 */
public final class DaggerOverYearAnalogueComponent implements OverYearAnalogueFragmentInjector {
  /**
   * Has no cache of its own: every get() asks AppComponent again, so the repository manager
   * returned is whatever AppComponent gives at that moment.
   */
  private Provider<IRepositoryManager> commonProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck. The first get() builds the concrete OverYearModel, and every later
   * call returns that same object.
   */
  private Provider<OverYearModel> repositoryProvider;

  /**
   * Holds the contract model that OverYearModule's factory makes from repositoryProvider's object.
   * It is cached, so the factory is asked at most once per component.
   */
  private Provider<OverYearContract.OverYearModel> apiServiceProvider;

  /**
   * Holds the contract view taken from OverYearModule, cached after its first get().
   */
  private Provider<OverYearContract.OverYearView> cacheProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OverYearListPresenter> presenterProvider;

  /**
   * Created last in initialize() from presenterProvider; inject() passes each fragment to it.
   */
  private MembersInjector<OverYearAnalogueFragment> fragmentInjector;

  private DaggerOverYearAnalogueComponent(Builder builder) {
    // Runs only when JVM assertions are enabled. The constructor is private, so only build()
    // reaches it, and build() has already rejected missing inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. Each factory receives the field's current value, so every provider must
    // be assigned before a later line passes it on. Moving a consumer above its source would hand
    // it null.
    this.commonProvider = new CommonProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // With MembersInjectors.noOp(), the new model gets no field injection after it is constructed.
    this.repositoryProvider = DoubleCheck.provider(OverYearModelFactory.create(MembersInjectors.noOp(), commonProvider, gsonProvider, applicationProvider));
    // Fully qualified because the simple name OverYearModelFactory already means the imported
    // mvp.model class. This di.module one takes the module plus the cached concrete model.
    this.apiServiceProvider = DoubleCheck.provider(com.pelvavex.student.di.module.OverYearModelFactory.create(builder.serviceModule, repositoryProvider));
    this.cacheProvider = DoubleCheck.provider(OverYearViewFactory.create(builder.serviceModule));
    // These three are plain delegating providers, not DoubleCheck-wrapped, so each get() reaches
    // AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The first get() pulls the whole chain: contract model (and through it the concrete model),
    // view, error handler, Application, image loader and app manager. The presenter is then
    // cached.
    this.presenterProvider = DoubleCheck.provider(OverYearListPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider, cacheProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.fragmentInjector = OverYearAnalogueFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OverYearAnalogueFragment fragment) {
    // The injector draws on presenterProvider, whose cached value is the same presenter on every
    // call within this component.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OverYearModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then AppComponent, and throws IllegalStateException naming the
     * first one missing. Each successful call makes a new component with its own cache.
     */
    public OverYearAnalogueFragmentInjector build() {
      if (serviceModule == null) {
        throw new IllegalStateException(OverYearModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerOverYearAnalogueComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once. A second call replaces the earlier
     * module. Returns this for chaining.
     */
    public Builder setServiceModule(OverYearModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class CommonProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CommonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provide();
    }

    public IRepositoryManager provide() {
      // If AppComponent returns null, it shows up here as a NullPointerException with this message
      // when get() runs, not when build() runs.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provide();
    }

    public Gson provide() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The concrete model and the presenter both draw on this same provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provide();
    }

    public Application provide() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provide();
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provide();
    }

    public ImageLoader provide() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provide();
    }

    public AppManager provide() {
      // Reads appManager() again on every call and fails with NullPointerException if that returns
      // null.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
