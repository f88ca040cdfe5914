/*
 * Builds the object graph that gives StudyGradeActivity its presenter. A
 * StudyGradeComponentBuilder takes a NoticeListModule and an AppComponent, and build() refuses to
 * continue without both. initialize() wires AppComponent lookups into a cached SettingsModel3,
 * lets the module derive the NoticeListContract model from it and provide the view, and combines
 * these with four AppComponent objects into a cached StudyGradePresenter. inject() hands that
 * presenter to the activity through StudyGradeActivityMembersInjector.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvidePrimaryAFactory;
import com.pelvavex.student.di.module.ProvidePrimaryBFactory;
import com.pelvavex.student.di.module.NoticeListModule;
import com.pelvavex.student.mvp.contract.NoticeListContract;
import com.pelvavex.student.mvp.model.SettingsModel3;
import com.pelvavex.student.mvp.model.SettingsModelFactory3;
import com.pelvavex.student.mvp.presenter.StudyGradePresenter;
import com.pelvavex.student.mvp.presenter.StudyGradePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.StudyGradeActivity;
import com.pelvavex.student.mvp.ui.activity.StudyGradeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects StudyGradeActivity to a StudyGradePresenter. App-wide objects come from the AppComponent
 * component, the NoticeListContract model and view come from NoticeListModule, and the presenter
 * is built from both. Each build() call gives a separate instance.
 */
public final class DaggerStudyGradeComponent implements StudyGradeActivityInjector {
  /**
   * One of the three AppComponent providers, with gsonProvider and applicationProvider, that
   * SettingsModelFactory3 consumes.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Passed to both the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck builds the SettingsModel3 once on first get() and returns it on every later call
   * from this component.
   */
  private Provider<SettingsModel3> studyGradeModelProvider;

  /**
   * Holds NoticeListContract.NoticeListModel, which ProvidePrimaryAFactory derives from
   * studyGradeModule and the cached SettingsModel3.
   */
  private Provider<NoticeListContract.NoticeListModel> studyGradeViewProvider;

  /**
   * Holds NoticeListContract.NoticeListView, which comes from studyGradeModule with no other
   * input.
   */
  private Provider<NoticeListContract.NoticeListView> studyGradeContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appDelegateProvider;

  /**
   * Cached, so all activities injected through one component share one StudyGradePresenter.
   */
  private Provider<StudyGradePresenter> studyGradePresenterProvider;

  /**
   * Built from the presenter provider only, so it can be created only after that provider exists.
   */
  private MembersInjector<StudyGradeActivity> studyGradeActivityInjector;

  /**
   * Reachable only through the builder, whose build() has already checked both inputs.
   */
  private DaggerStudyGradeComponent(StudyGradeComponentBuilder builder) {
    // Evaluated only with assertions enabled. Without them, a null builder throws on the first
    // builder field access in initialize().
    assert builder != null;
    initialize(builder);
  }

  public static StudyGradeComponentBuilder builder() {
    return new StudyGradeComponentBuilder();
  }

  /**
   * Each create() call captures the provider references it is given at that point. Moving an
   * assignment below a factory that uses it would hand that factory null.
   */
  private void initialize(final StudyGradeComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // noOp() leaves the created SettingsModel3 without member injection after construction.
    this.studyGradeModelProvider =
        DoubleCheck.provider(SettingsModelFactory3.create(MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    // Cached, so the module's provide method runs at most once for this component.
    this.studyGradeViewProvider =
        DoubleCheck.provider(ProvidePrimaryAFactory.create(builder.studyGradeModule, studyGradeModelProvider));

    this.studyGradeContractProvider =
        DoubleCheck.provider(ProvidePrimaryBFactory.create(builder.studyGradeModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appDelegateProvider =
        new AppDelegateProvider(builder.appComponent);

    // The order of the arguments must match StudyGradePresenterFactory.create: module model,
    // module view, error handler, application, image loader, app manager.
    this.studyGradePresenterProvider =
        DoubleCheck.provider(StudyGradePresenterFactory.create(
            MembersInjectors.noOp(),
            studyGradeViewProvider,
            studyGradeContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appDelegateProvider));

    this.studyGradeActivityInjector =
        StudyGradeActivityMembersInjector.create(studyGradePresenterProvider);
  }

  @Override
  public void inject(StudyGradeActivity activity) {
    // The presenter reaches the activity through the injector built from the cached provider, so
    // it is the same instance on every call.
    studyGradeActivityInjector.injectMembers(activity);
  }

  /**
   * The wrapper holds nothing but the AppComponent reference and calls AppComponent.repositoryManager() on every get(), so each call
   * reflects what AppComponent returns then. The other five wrappers work the same way with their own AppComponent
   * method.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Throws NullPointerException with this message when AppComponent returns null. The failure
      // shows up at the first get(), not at build time.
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

  private static class AppDelegateProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppDelegateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two required inputs until build(). Its fields stay set afterwards, so a second
   * build() makes a new component from the same module and AppComponent.
   */
  public static final class StudyGradeComponentBuilder {
    private NoticeListModule studyGradeModule;

    private AppComponent appComponent;

    private StudyGradeComponentBuilder() {}

    /**
     * Checks the module before the AppComponent. With neither set, the exception message names
     * NoticeListModule.
     */
    public StudyGradeActivityInjector build() {
      if (studyGradeModule == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyGradeComponent(this);
    }

    public StudyGradeComponentBuilder studyGradeModule(NoticeListModule studyGradeModule) {
      // A null argument fails immediately with NullPointerException. A later call overwrites the
      // stored module.
      this.studyGradeModule = Preconditions.checkNotNull(studyGradeModule);
      return this;
    }

    public StudyGradeComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null the same way, and the last value set wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
