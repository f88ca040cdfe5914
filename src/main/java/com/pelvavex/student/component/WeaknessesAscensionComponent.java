/*
 * Supplies WeaknessesAscensionActivity with a StudyPresenter2 assembled from a HelpModule and an
 * AppComponent. AppComponent services are wrapped as providers, and three of them build a cached
 * FeedbackModel2. HelpModule converts that model into the HelpModel and also yields the HelpView.
 * The presenter combines those two with four more AppComponent services and is cached as well;
 * inject places it into the activity through a members injector. Both Builder inputs are required,
 * and construction only links providers, so objects are made on the first inject.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.HelpModule_ProvideModelFactory;
import com.pelvavex.student.di.module.HelpModule_ProvideViewFactory;
import com.pelvavex.student.di.module.HelpModule;
import com.pelvavex.student.mvp.model.FeedbackModel2;
import com.pelvavex.student.mvp.model.FeedbackModelFactory2;
import com.pelvavex.student.mvp.presenter.StudyPresenter2;
import com.pelvavex.student.mvp.presenter.StudyPresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.WeaknessesAscensionActivity;
import com.pelvavex.student.mvp.ui.activity.WeaknessesAscensionActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeaknessesAscensionComponent implements WeaknessesAscensionActivityInjector {
  /**
   * The first get creates the StudyPresenter2, and every later inject through the same component
   * instance gets that one object.
   */
  private Provider<StudyPresenter2> presenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Built by FeedbackModelFactory2 and cached; it is the only input to the HelpModel binding.
   */
  private Provider<FeedbackModel2> modelProvider;

  /**
   * HelpModel derived by HelpModule from the cached model, itself cached.
   */
  private Provider<com.pelvavex.student.mvp.contract.HelpContract.HelpModel> presenterFactoryProvider;

  /**
   * HelpView from HelpModule, depending only on the module.
   */
  private Provider<com.pelvavex.student.mvp.contract.HelpContract.HelpView> adapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<WeaknessesAscensionActivity> activityMembersInjector;

  /**
   * Only build calls this, after its null checks, so the builder fields are set.
   */
  private WeaknessesAscensionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assignments run in dependency order because factories hold on to the provider references they
   * receive. Reordering so that a provider is used before it is assigned would store null inside
   * the factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp means FeedbackModel2 gets only its constructor arguments; DoubleCheck makes it one
    // instance per component.
    this.modelProvider =
        DoubleCheck.provider(
            FeedbackModelFactory2.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // builder.activityModule is read directly because build has ensured it is non-null.
    this.presenterFactoryProvider =
        DoubleCheck.provider(
            HelpModule_ProvideModelFactory.create(builder.activityModule, modelProvider));
    this.adapterProvider =
        DoubleCheck.provider(HelpModule_ProvideViewFactory.create(builder.activityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Shares applicationProvider with the model and adds the error handler, image loader and app
    // manager adapters.
    this.presenterProvider =
        DoubleCheck.provider(
            StudyPresenterFactory2.create(
                MembersInjectors.noOp(),
                presenterFactoryProvider,
                adapterProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The injector keeps the presenter provider rather than a presenter, so the lookup happens at
    // inject time.
    this.activityMembersInjector =
        WeaknessesAscensionActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WeaknessesAscensionActivity activity) {
    // Repeated calls, even for different activities, hand out the same cached presenter; a
    // separate presenter needs a new component.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HelpModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null immediately with a NullPointerException; a second call replaces the first
     * module.
     */
    public Builder activityModule(HelpModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Declared to return the injector interface, so callers see only inject. HelpModule is checked
     * before AppComponent.
     */
    public WeaknessesAscensionActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WeaknessesAscensionComponent(this);
    }
  }

  /**
   * Calls gson() lazily on each get and turns a null reply into a NullPointerException with the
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
   * application() adapter, the one provider that both the model and the presenter use.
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
