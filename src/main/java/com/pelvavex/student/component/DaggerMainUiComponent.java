/*
 * Builds the object graph that gives a MainUiActivity its UpdateCheckPresenter, taking app-wide
 * objects from an AppComponent and screen-specific ones from a VersionModule. A caller sets both
 * on the Builder and then calls build(), which runs initialize once to wire every Provider in
 * dependency order. The providers that read from the AppComponent call it again on each get(). The
 * model, contract model, view and presenter providers are wrapped in DoubleCheck, so each of those
 * objects is created once per component and then reused. inject passes the activity to a members
 * injector whose only source is the presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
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

public final class DaggerMainUiComponent implements MainUiActivityInjector {

  private Provider<Gson> gsonProvider;

  private Provider<UpdateModel> modelProvider;

  private Provider<VersionContract.VersionModel> presenterRepositoryProvider;

  /**
   * Holds the VersionView from the module, which goes to the presenter factory alongside the
   * contract model.
   */
  private Provider<VersionContract.VersionView> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppManager from the AppComponent and is the presenter factory's last argument.
   */
  private Provider<AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager, which the UpdateModel factory receives first.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<UpdateCheckPresenter> presenterProvider;

  private MembersInjector<MainUiActivity> mainUiActivityMembersInjector;

  private DaggerMainUiComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled. The constructor is private, and
    // build() is its one caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the Provider objects it is given, so a
   * field that is still null at that point would be passed as null. For that reason the
   * AppComponent wrappers come first, then the model, the contract model built from it, the view,
   * and last the presenter that needs all of them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck builds the UpdateModel on the first get() and returns that same instance
    // afterwards, so the contract model and the presenter share one model. The no-op members
    // injector injects no fields through it.
    this.modelProvider =
        DoubleCheck.provider(
            UpdateModelFactory.create(
                MembersInjectors.<UpdateModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The VersionModule turns the shared UpdateModel into the VersionContract model.
    // builder.appModule is non-null here because build() has already checked it.
    this.presenterRepositoryProvider =
        DoubleCheck.provider(VersionModelFactory.create(builder.appModule, modelProvider));

    this.serviceProvider = DoubleCheck.provider(VersionViewFactory.create(builder.appModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // This provider is memoized like the model, so every get() on this component returns the same
    // UpdateCheckPresenter.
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
   * This can be called for any number of activities. Because presenterProvider is memoized, any
   * presenter set on each one comes from one shared instance for this component.
   */
  @Override
  public void inject(MainUiActivity activity) {
    mainUiActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VersionModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither value was set the message names VersionModule.
     * Each failure is an IllegalStateException naming the canonical class that is missing.
     */
    public MainUiActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(VersionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainUiComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException instead of at build(). Calling
     * this again replaces the earlier module.
     */
    public Builder appModule(VersionModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * There is no caching: each get() calls appComponent.gson() again, and a null result throws a
   * NullPointerException with the message below. The other five wrappers follow the same pattern,
   * each with its own AppComponent method.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs cacheProvider by calling appManager() on the AppComponent for every get().
   */
  private static class CacheProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appManagerProvider by calling repositoryManager() on the AppComponent. In this graph
   * only the UpdateModel factory uses it.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
