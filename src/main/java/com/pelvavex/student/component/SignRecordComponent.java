/*
 * Builds the object graph for a SignRecordActivity and injects its presenter. A Builder collects a
 * SignRecordModule and an AppComponent, and build() refuses to continue unless both are set. The
 * constructor runs initialize once, which chains providers together. App-wide services from the
 * AppComponent feed a cached SubClassModel. The module turns that model, and itself, into the
 * contract parts. Those parts and more app-wide services feed a cached SignSubClassPresenter,
 * which inject delivers through a members injector.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SignRecordModule;
import com.pelvavex.student.di.module.SignRecordModuleProvideModelFactory;
import com.pelvavex.student.di.module.SignRecordModuleProvideViewFactory;
import com.pelvavex.student.mvp.contract.SignRecordContract;
import com.pelvavex.student.mvp.model.SubClassModel;
import com.pelvavex.student.mvp.model.SubClassModelFactory;
import com.pelvavex.student.mvp.presenter.SignPresenterFactory;
import com.pelvavex.student.mvp.presenter.SignSubClassPresenter;
import com.pelvavex.student.mvp.ui.activity.SignRecordActivity;
import com.pelvavex.student.mvp.ui.activity.SignRecordActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignRecordComponent implements SignRecordActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped by DoubleCheck, so one component yields a single SubClassModel however often it is
   * requested.
   */
  private Provider<SubClassModel> model;

  /**
   * Holds the contract's SignRecordModel, which the module derives from model. It is the first
   * contract argument passed to the presenter factory.
   */
  private Provider<SignRecordContract.SignRecordModel> viewProvider;

  /**
   * Holds the contract's SignRecordView. The module builds it without any other dependency.
   */
  private Provider<SignRecordContract.SignRecordView> helperProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;

  private Provider<SignSubClassPresenter> presenterProvider;

  private MembersInjector<SignRecordActivity> injector;

  private SignRecordComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null builder shows up as
    // a NullPointerException on the first field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires model, contract parts and presenter from the module and the app component.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent adapters are not cached here, so every get() asks the AppComponent again.
    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Must be assigned before viewProvider, because Java passes the field's current value to the
    // module factory; assigned later, that factory would receive null. DoubleCheck calls the
    // wrapped factory only on the first get() and returns that same instance afterwards.
    this.model =
        DoubleCheck.provider(
            SubClassModelFactory.create(
                MembersInjectors.<SubClassModel>noOp(),
                serviceProvider,
                gsonProvider,
                applicationProvider));

    this.viewProvider =
        DoubleCheck.provider(SignRecordModuleProvideModelFactory.create(builder.module, model));

    this.helperProvider = DoubleCheck.provider(SignRecordModuleProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Every provider passed here must already be assigned, for the same reason. The cache belongs
    // to this component instance: two activities injected through one component share a presenter,
    // while a second component builds a new one.
    this.presenterProvider =
        DoubleCheck.provider(
            SignPresenterFactory.create(
                MembersInjectors.<SignSubClassPresenter>noOp(),
                viewProvider,
                helperProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));

    // The members injector is given only the presenter provider, so the presenter is the only
    // dependency it can supply.
    this.injector = SignRecordActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SignRecordActivity activity) {
    // The constructor is private and called only from build(), so initialize has always run and
    // injector is set.
    injector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once through checkNotNull, and build() rejects any input that was
   * never set.
   */
  public static final class Builder {
    private SignRecordModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SignRecordActivityInjector build() {
      // The module is checked first. For builder().appComponent(c).build(), the exception names
      // SignRecordModule's canonical class name, and it names the module too when neither input is
      // set.
      if (module == null) {
        throw new IllegalStateException(SignRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SignRecordComponent(this);
    }

    public Builder module(SignRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each raw Provider adapter holds the AppComponent and forwards get() to one accessor. The raw
   * type is why initialize suppresses unchecked warnings.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the accessor becomes a NullPointerException with the message below, raised on
     * each get() that sees it.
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
     * The AppComponent's AppManager, which the presenter factory receives as its last argument.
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
