/*
 * Constructs the dependencies of a SpecialTrainingActivity and injects its presenter. The Builder
 * requires a SpecialTrainingModule and an AppComponent, and build() throws IllegalStateException
 * if either is missing. The constructor calls initialize once, which links providers in dependency
 * order. AppComponent services produce a cached SpecialTrainingModel. The module wraps it as the
 * contract model and supplies the contract view. These, together with further AppComponent
 * services, produce a cached SpecialTrainingPresenter, which inject gives to the activity.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SpecialTrainingModule;
import com.pelvavex.student.di.module.SpecialTrainingModuleProvideModelFactory;
import com.pelvavex.student.di.module.SpecialTrainingModuleProvideViewFactory;
import com.pelvavex.student.mvp.contract.SpecialTrainingContract;
import com.pelvavex.student.mvp.model.SpecialTrainingModel;
import com.pelvavex.student.mvp.model.SpecialTrainingModelFactory;
import com.pelvavex.student.mvp.presenter.SpecialTrainingPresenter;
import com.pelvavex.student.mvp.presenter.SpecialTrainingPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.SpecialTrainingActivity;
import com.pelvavex.student.mvp.ui.activity.SpecialTrainingActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialTrainingComponent implements SpecialTrainingActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck caches the first SpecialTrainingModel built, so repeated requests from this
   * component get the same one.
   */
  private Provider<SpecialTrainingModel> model;

  /**
   * Holds SpecialTrainingContract's model, which the module derives from model. It is the first
   * contract argument of the presenter factory.
   */
  private Provider<SpecialTrainingContract.SpecialTrainingModel> viewProvider;

  /**
   * Holds SpecialTrainingContract's view, which the module produces without other dependencies.
   */
  private Provider<SpecialTrainingContract.SpecialTrainingView> helperProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;

  private Provider<SpecialTrainingPresenter> presenterProvider;

  private MembersInjector<SpecialTrainingActivity> injector;

  private SpecialTrainingComponent(Builder builder) {
    // Runs only when assertions are enabled. Otherwise a null builder ends in a
    // NullPointerException on initialize's first read of builder.appComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires model, contract parts and presenter from the module and the app component.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These adapters do not cache, so every get() goes back to the AppComponent.
    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Needs to precede viewProvider: the module factory receives the field's value at call time,
    // and an unassigned field would hand it null. The wrapped SpecialTrainingModelFactory is
    // invoked only on the first get().
    this.model =
        DoubleCheck.provider(
            SpecialTrainingModelFactory.create(
                MembersInjectors.<SpecialTrainingModel>noOp(),
                serviceProvider,
                gsonProvider,
                applicationProvider));

    this.viewProvider =
        DoubleCheck.provider(SpecialTrainingModuleProvideModelFactory.create(builder.module, model));

    this.helperProvider = DoubleCheck.provider(SpecialTrainingModuleProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Every argument has been assigned above. Caching is per component: activities injected
    // through one component get one shared presenter, while a freshly built component creates its
    // own.
    this.presenterProvider =
        DoubleCheck.provider(
            SpecialTrainingPresenterFactory.create(
                MembersInjectors.<SpecialTrainingPresenter>noOp(),
                viewProvider,
                helperProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));

    // Created from the presenter provider alone, so the presenter is the only thing this injector
    // can set on the activity.
    this.injector = SpecialTrainingActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SpecialTrainingActivity activity) {
    // The constructor is private and reached only via build(), which guarantees initialize has set
    // injector.
    injector.injectMembers(activity);
  }

  /**
   * Null arguments to the setters fail at once through checkNotNull. Inputs never set fail in
   * build().
   */
  public static final class Builder {
    private SpecialTrainingModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SpecialTrainingActivityInjector build() {
      // With both inputs missing, this check fires first, so the error names the
      // SpecialTrainingModule canonical class name, not AppComponent.
      if (module == null) {
        throw new IllegalStateException(SpecialTrainingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SpecialTrainingComponent(this);
    }

    public Builder module(SpecialTrainingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Raw Provider adapter that forwards get() to the AppComponent's repositoryManager(). Assigning
   * these raw types to typed fields is why initialize suppresses unchecked warnings.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * If the AppComponent yields null, checkNotNull throws a NullPointerException with the message
     * below rather than returning it.
     */
    public com.jess.arms.integration.IRepositoryManager provideService() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideService();
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideGson();
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideApplication();
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideRxErrorHandler();
    }
  }

  private static class ImageLoaderProvider implements Provider {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideImageLoader();
    }
  }

  private static class RepositoryManagerProvider implements Provider {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Supplies the AppComponent's AppManager as the last argument to the presenter factory.
     */
    public com.jess.arms.integration.AppManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideRepositoryManager();
    }
  }
}
