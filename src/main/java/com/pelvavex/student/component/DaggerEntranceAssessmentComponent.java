/*
 * Supplies EntranceAssessmentActivity with its presenter, built from a DetailModule and an
 * AppComponent. initialize links the providers in order: AppComponent's repository manager, Gson
 * and Application make a cached AssessmentModel. DetailModelProvideFactory turns that into an
 * AssessmentListContract.AssessmentListModel, and DetailViewProvideFactory gives the
 * AssessmentListView. These, together with the error handler, Application, image loader and
 * AppManager from AppComponent, make a cached AssessmentPresenter. inject hands the activity to an
 * injector built from that presenter provider alone, and build refuses to create a component until
 * both inputs are set.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.DetailModelProvideFactory;
import com.pelvavex.student.di.module.DetailModule;
import com.pelvavex.student.di.module.DetailViewProvideFactory;
import com.pelvavex.student.mvp.contract.AssessmentListContract;
import com.pelvavex.student.mvp.model.AssessmentModel;
import com.pelvavex.student.mvp.model.AssessmentModelFactory;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter;
import com.pelvavex.student.mvp.presenter.AssessmentPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.EntranceAssessmentActivity;
import com.pelvavex.student.mvp.ui.activity.EntranceAssessmentActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEntranceAssessmentComponent implements EntranceAssessmentComponent {
  /**
   * Not cached: each get() calls appComponent.repositoryManager() again.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Used by the module's service provider; DoubleCheck makes the first AssessmentModel the only
   * one per component.
   */
  private Provider<AssessmentModel> modelProvider;

  private Provider<AssessmentListContract.AssessmentListModel> serviceProvider;

  private Provider<AssessmentListContract.AssessmentListView> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> configProvider;

  private Provider<AssessmentPresenter> presenterProvider;

  private MembersInjector<EntranceAssessmentActivity> entranceAssessmentActivityMembersInjector;

  /**
   * Private, so components come only through a builder that has validated both inputs; the assert
   * is active only when assertions are enabled.
   */
  private DaggerEntranceAssessmentComponent(EntranceAssessmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static EntranceAssessmentComponentBuilder builder() {
    return new EntranceAssessmentComponentBuilder();
  }

  /**
   * Statements must stay in this order because providers capture the current values of earlier
   * fields when they are constructed; creating presenterProvider before serviceProvider, for
   * example, would capture null for the service.
   */
  private void initialize(final EntranceAssessmentComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The three uncached AppComponent providers go in positionally; noOp skips member injection on
    // the new AssessmentModel.
    this.modelProvider =
        DoubleCheck.provider(
            AssessmentModelFactory.create(
                MembersInjectors.<AssessmentModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Both module-derived providers use builder.module, the single DetailModule given to the
    // builder.
    this.serviceProvider =
        DoubleCheck.provider(
            DetailModelProvideFactory.create(
                builder.module, this.modelProvider));
    this.viewContractProvider = DoubleCheck.provider(DetailViewProvideFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Of the six providers, four (rxErrorHandler, application, imageLoader, config) come straight
    // from AppComponent without caching, and the other two are cached module objects; their order
    // must follow AssessmentPresenterFactory.create.
    this.presenterProvider =
        DoubleCheck.provider(
            AssessmentPresenterFactory.create(
                MembersInjectors.<AssessmentPresenter>noOp(),
                serviceProvider,
                viewContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                configProvider));

    // Only presenterProvider is handed on; every other provider in this component is used only to
    // build the presenter or the model beneath it.
    this.entranceAssessmentActivityMembersInjector =
        EntranceAssessmentActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Calling this on several activities with one component uses one cached presenter; each new
   * component made through builder() starts its own.
   */
  @Override
  public void inject(EntranceAssessmentActivity activity) {
    entranceAssessmentActivityMembersInjector.injectMembers(activity);
  }

  public static final class EntranceAssessmentComponentBuilder {
    private DetailModule module;

    private AppComponent appComponent;

    private EntranceAssessmentComponentBuilder() {}

    /**
     * Throws IllegalStateException naming DetailModule or AppComponent, checked in that order, for
     * whichever was never set. A successful call leaves the builder reusable for more components.
     */
    public EntranceAssessmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntranceAssessmentComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; the last value given wins.
     */
    public EntranceAssessmentComponentBuilder entranceAssessmentModule(DetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public EntranceAssessmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these six adapters forwards get() to one AppComponent accessor, stores nothing, and
   * throws NullPointerException with the fixed message when the accessor yields null.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.appManager(), though its field is named configProvider.
   */
  private static class ConfigProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
