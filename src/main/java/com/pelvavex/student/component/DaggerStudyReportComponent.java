/*
 * Builds the object graph that gives StudyReportActivity its presenter.
 * StudyReportComponentBuilder collects a QuaternaryModule and an AppComponent, and build() throws
 * unless both are set. initialize() feeds AppComponent lookups into a cached StudyReportModel, has
 * the module derive the contract model from it and provide the view, and gives those with four
 * more AppComponent objects to a cached StudyReportPresenter. inject() passes that presenter to
 * the activity via StudyReportActivityMembersInjector.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideQuaternaryAFactory;
import com.pelvavex.student.di.module.ProvideQuaternaryBFactory;
import com.pelvavex.student.di.module.QuaternaryModule;
import com.pelvavex.student.mvp.contract.StudyReportContract;
import com.pelvavex.student.mvp.model.StudyReportModel;
import com.pelvavex.student.mvp.model.StudyReportModelFactory;
import com.pelvavex.student.mvp.presenter.StudyReportPresenter;
import com.pelvavex.student.mvp.presenter.StudyReportPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.StudyReportActivity;
import com.pelvavex.student.mvp.ui.activity.StudyReportActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects StudyReportActivity to a StudyReportPresenter. App-wide objects come from the AppComponent
 * component, the StudyReportContract model and view come from QuaternaryModule, and the presenter
 * is built from both. Each build() call gives a separate instance.
 */
public final class DaggerStudyReportComponent implements StudyReportActivityInjector {
  /**
   * One of three AppComponent providers, with gsonProvider and applicationProvider, that
   * StudyReportModelFactory consumes.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Given to both the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck builds the StudyReportModel once on first get() and returns that instance from
   * then on.
   */
  private Provider<StudyReportModel> studyReportModelProvider;

  /**
   * Becomes the presenter factory's first provider argument.
   */
  private Provider<StudyReportContract.StudyReportModel> studyReportViewProvider;

  /**
   * Becomes the presenter factory's second provider argument.
   */
  private Provider<StudyReportContract.StudyReportView> studyReportContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appDelegateProvider;

  /**
   * Cached, so each activity injected through one component instance uses the same
   * StudyReportPresenter.
   */
  private Provider<StudyReportPresenter> studyReportPresenterProvider;

  /**
   * Depends only on the presenter provider, so it is assigned at the end of initialize().
   */
  private MembersInjector<StudyReportActivity> studyReportActivityInjector;

  /**
   * Private: only builder().build() creates components, after checking both inputs.
   */
  private DaggerStudyReportComponent(StudyReportComponentBuilder builder) {
    // Evaluated only when assertions are on. Otherwise a null builder throws at the first builder
    // field access in initialize().
    assert builder != null;
    initialize(builder);
  }

  public static StudyReportComponentBuilder builder() {
    return new StudyReportComponentBuilder();
  }

  /**
   * Each factory's create() captures the provider values passed to it. Every provider must already
   * be assigned when a later factory receives it, or that factory would hold null.
   */
  private void initialize(final StudyReportComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // noOp() means the StudyReportModel gets no member injection after its constructor.
    this.studyReportModelProvider =
        DoubleCheck.provider(StudyReportModelFactory.create(MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    // This field holds the StudyReportContract.StudyReportModel, made from the QuaternaryModule and the
    // StudyReportModel provider. studyReportContractProvider below holds the StudyReportView.
    this.studyReportViewProvider =
        DoubleCheck.provider(ProvideQuaternaryAFactory.create(builder.studyReportModule, studyReportModelProvider));

    // The module supplies the view with no other dependency, and DoubleCheck keeps the first
    // result.
    this.studyReportContractProvider =
        DoubleCheck.provider(ProvideQuaternaryBFactory.create(builder.studyReportModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appDelegateProvider =
        new AppDelegateProvider(builder.appComponent);

    // Arguments go in StudyReportPresenterFactory.create's positional order: module model, module
    // view, error handler, application, image loader, app manager.
    this.studyReportPresenterProvider =
        DoubleCheck.provider(StudyReportPresenterFactory.create(
            MembersInjectors.noOp(),
            studyReportViewProvider,
            studyReportContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appDelegateProvider));

    this.studyReportActivityInjector =
        StudyReportActivityMembersInjector.create(studyReportPresenterProvider);
  }

  @Override
  public void inject(StudyReportActivity activity) {
    // Injection goes through the members injector built on the cached presenter provider, so
    // repeated calls see one presenter instance.
    studyReportActivityInjector.injectMembers(activity);
  }

  /**
   * The wrapper stores only the AppComponent reference and asks AppComponent.repositoryManager() again on every get(), so it returns
   * whatever AppComponent gives at that moment. The other five wrappers follow the same pattern.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Throws NullPointerException with this message when AppComponent returns null. The error
      // appears on the first get(), not during build().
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
   * Fields stay set after build(), so calling build() again on the same builder gives a new
   * component with the same inputs.
   */
  public static final class StudyReportComponentBuilder {
    private QuaternaryModule studyReportModule;

    private AppComponent appComponent;

    private StudyReportComponentBuilder() {}

    /**
     * The module is checked before the AppComponent, so if both are missing the exception names
     * QuaternaryModule.
     */
    public StudyReportActivityInjector build() {
      if (studyReportModule == null) {
        throw new IllegalStateException(QuaternaryModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyReportComponent(this);
    }

    public StudyReportComponentBuilder studyReportModule(QuaternaryModule studyReportModule) {
      // A null module throws NullPointerException here. A repeated call replaces the earlier
      // value.
      this.studyReportModule = Preconditions.checkNotNull(studyReportModule);
      return this;
    }

    public StudyReportComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null the same way, and the last value set is the one build() uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
