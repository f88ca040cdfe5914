/*
 * Gives WrongActivity its ErrorListPresenter2. The Builder takes an ErrorModule2 and an
 * AppComponent. initialize wraps AppComponent services as providers and builds an ErrorModel2
 * through CommonModel_Factory from the repository manager, Gson and application. ErrorModule2 then
 * derives the ErrorModel from it and supplies the ErrorView, and those plus four AppComponent
 * services go to InfoPresenterFactory2. inject copies the presenter into the activity through
 * WrongActivityMembersInjector. Nothing beyond provider objects exists until the first inject
 * calls get.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ErrorModule2_ProvideModelFactory;
import com.pelvavex.student.di.module.ErrorModule2_ProvideViewFactory;
import com.pelvavex.student.di.module.ErrorModule2;
import com.pelvavex.student.mvp.model.CommonModel_Factory;
import com.pelvavex.student.mvp.model.ErrorModel2;
import com.pelvavex.student.mvp.presenter.ErrorListPresenter2;
import com.pelvavex.student.mvp.presenter.InfoPresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.WrongActivity;
import com.pelvavex.student.mvp.ui.activity.WrongActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for WrongActivity from an AppComponent and a ErrorModule2. Each instance
 * keeps its own cached model, view and presenter, so activities injected by one instance share
 * them.
 */
public final class WrongActivityComponent implements WrongActivityInjector {
  /**
   * Read by the members injector at inject time; the first read builds the presenter.
   */
  private Provider<ErrorListPresenter2> presenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Produced by CommonModel_Factory and typed as ErrorModel2; it is consumed only by
   * ErrorModule2's model binding.
   */
  private Provider<ErrorModel2> modelProvider;

  /**
   * The ErrorContract2.ErrorModel that ErrorModule2 makes from the ErrorModel2 instance, cached
   * per component.
   */
  private Provider<com.pelvavex.student.mvp.contract.ErrorContract2.ErrorModel> presenterFactoryProvider;

  /**
   * ErrorView from ErrorModule2, built without other inputs.
   */
  private Provider<com.pelvavex.student.mvp.contract.ErrorContract2.ErrorView> adapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<WrongActivity> activityMembersInjector;

  /**
   * Private; build has already checked both inputs, so initialize can read them without null
   * checks.
   */
  private WrongActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each create call stores the provider references it is given, so assignments follow the
   * dependency chain; a provider assigned after its consumer would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp skips field injection on the model, leaving it with constructor arguments only.
    this.modelProvider =
        DoubleCheck.provider(
            CommonModel_Factory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // builder.activityModule is the instance passed to Builder.activityModule, and the same one
    // supplies the view below.
    this.presenterFactoryProvider =
        DoubleCheck.provider(
            ErrorModule2_ProvideModelFactory.create(builder.activityModule, modelProvider));
    this.adapterProvider =
        DoubleCheck.provider(ErrorModule2_ProvideViewFactory.create(builder.activityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Reuses applicationProvider from the model wiring and adds three presenter-only AppComponent
    // adapters.
    this.presenterProvider =
        DoubleCheck.provider(
            InfoPresenterFactory2.create(
                MembersInjectors.noOp(),
                presenterFactoryProvider,
                adapterProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Holds the presenter provider itself, so the presenter is resolved when inject runs.
    this.activityMembersInjector =
        WrongActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WrongActivity activity) {
    // To give an activity a separate presenter, build a new component with builder() instead of
    // calling inject again here.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ErrorModule2 activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected at once with a NullPointerException; calling again replaces the module.
     */
    public Builder activityModule(ErrorModule2 activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Follows the same null rule as activityModule, and a later call overwrites an earlier one.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WrongActivityInjector build() {
      // The module is checked first, so with both missing the message names ErrorModule2.
      if (activityModule == null) {
        throw new IllegalStateException(ErrorModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WrongActivityComponent(this);
    }
  }

  /**
   * gson() is looked up on each get; a null reply becomes a NullPointerException carrying the
   * message shown.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }


    public Gson provideGson() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * application() adapter used by both the model and the presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }


    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Presenter input; rxErrorHandler() is read per get.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }


    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Presenter input; imageLoader() is read per get.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }


    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Model input only, so it is needed only when the cached model is built.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideRepositoryManager();
    }


    public IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Presenter input; appManager() is read per get and null-checked.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideAppManager();
    }


    public AppManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
