/*
 * Assembles the dependencies of a SimulationActivity and hands it its presenter. The Builder needs
 * both a SimulationModule and an AppComponent before build() will create the component. The
 * constructor then calls initialize once to link the providers in dependency order. AppComponent
 * services build a cached SimulationModel, which the module wraps as the contract model, with the
 * module also supplying the contract view. Together with further AppComponent services these
 * produce a cached SimulationPresenter, which inject passes to the activity.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SimulationModule;
import com.pelvavex.student.di.module.SimulationModuleProvideModelFactory;
import com.pelvavex.student.di.module.SimulationModuleProvideViewFactory;
import com.pelvavex.student.mvp.contract.SimulationContract;
import com.pelvavex.student.mvp.model.SimulationModel;
import com.pelvavex.student.mvp.model.SimulationModelFactory;
import com.pelvavex.student.mvp.presenter.SimulationPresenter;
import com.pelvavex.student.mvp.presenter.SimulationPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.SimulationActivity;
import com.pelvavex.student.mvp.ui.activity.SimulationActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimulationComponent implements SimulationActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck caches the first SimulationModel built, so every later request from this component
   * returns it.
   */
  private Provider<SimulationModel> model;

  /**
   * Holds the contract's SimulationModel, derived by the module from model and passed first to the
   * presenter factory.
   */
  private Provider<SimulationContract.SimulationModel> viewProvider;

  /**
   * Holds the contract's SimulationView, which the module supplies from itself alone.
   */
  private Provider<SimulationContract.SimulationView> helperProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;

  private Provider<SimulationPresenter> presenterProvider;

  private MembersInjector<SimulationActivity> injector;

  private SimulationComponent(Builder builder) {
    // Evaluated only with assertions enabled. Without them, a null builder fails with a
    // NullPointerException when initialize reads builder.appComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires model, contract parts and presenter from the module and the app component.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These adapters keep no cache, so each get() calls the AppComponent accessor anew.
    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Assigned before viewProvider because the module factory receives the field value at call
    // time; a field not yet assigned would pass null. DoubleCheck defers the
    // SimulationModelFactory call to the first get().
    this.model =
        DoubleCheck.provider(
            SimulationModelFactory.create(
                MembersInjectors.<SimulationModel>noOp(),
                serviceProvider,
                gsonProvider,
                applicationProvider));

    this.viewProvider =
        DoubleCheck.provider(SimulationModuleProvideModelFactory.create(builder.module, model));

    this.helperProvider = DoubleCheck.provider(SimulationModuleProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // All seven arguments must already be assigned. One component caches one presenter, so
    // repeated inject calls on the same component reuse it, while a newly built component makes
    // its own.
    this.presenterProvider =
        DoubleCheck.provider(
            SimulationPresenterFactory.create(
                MembersInjectors.<SimulationPresenter>noOp(),
                viewProvider,
                helperProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));

    // Built from the presenter provider alone, the members injector has only the presenter to give
    // the activity.
    this.injector = SimulationActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SimulationActivity activity) {
    // The private constructor runs initialize before any caller can reach this method, so injector
    // is never unset here.
    injector.injectMembers(activity);
  }

  /**
   * Setters fail fast on null through checkNotNull. build() fails with IllegalStateException on
   * any input left unset.
   */
  public static final class Builder {
    private SimulationModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SimulationActivityInjector build() {
      // Because the module is checked first, a builder missing both inputs reports the
      // SimulationModule canonical name, not AppComponent.
      if (module == null) {
        throw new IllegalStateException(SimulationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SimulationComponent(this);
    }

    public Builder module(SimulationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Raw Provider adapter that forwards get() to the AppComponent's repositoryManager(). The raw
   * types here are why initialize needs the unchecked suppression.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * When the AppComponent returns null, checkNotNull throws a NullPointerException with the
     * message below instead of passing null on.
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
     * Supplies the AppComponent's AppManager as the presenter factory's final argument.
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
