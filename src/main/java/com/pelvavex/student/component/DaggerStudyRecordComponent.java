/*
 * Builds the object graph that gives StudyRecordActivity its presenter.
 * StudyRecordComponentBuilder gathers a SecondaryModule and an AppComponent, and build() throws if
 * either is absent. initialize() connects AppComponent lookups to a cached ProfileModel2, has the
 * module wrap it as the ChapterContract model and supply the view, and passes both with four more
 * AppComponent objects to a cached StudyPresenter. inject() delivers that presenter to the
 * activity through StudyRecordActivityMembersInjector.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideSecondaryAFactory;
import com.pelvavex.student.di.module.ProvideTertiaryBFactory;
import com.pelvavex.student.di.module.SecondaryModule;
import com.pelvavex.student.mvp.contract.ChapterContract;
import com.pelvavex.student.mvp.model.ProfileModel2;
import com.pelvavex.student.mvp.model.ProfileModelFactory2;
import com.pelvavex.student.mvp.presenter.StudyPresenter;
import com.pelvavex.student.mvp.presenter.StudyPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.StudyRecordActivity;
import com.pelvavex.student.mvp.ui.activity.StudyRecordActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects StudyRecordActivity to a StudyPresenter. App-wide objects come from the AppComponent component,
 * the ChapterContract model and view come from SecondaryModule, and the presenter is built from
 * both. Each build() call gives a separate instance.
 */
public final class DaggerStudyRecordComponent implements StudyRecordActivityInjector {
  /**
   * With gsonProvider and applicationProvider, this feeds ProfileModelFactory2.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared by the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck creates the ProfileModel2 on first get() and keeps returning it for this
   * component's lifetime.
   */
  private Provider<ProfileModel2> studyRecordModelProvider;

  /**
   * Holds ChapterContract.ChapterModel, which ProvideSecondaryAFactory makes from
   * studyRecordModule and the cached ProfileModel2.
   */
  private Provider<ChapterContract.ChapterModel> studyRecordViewProvider;

  /**
   * Holds ChapterContract.ChapterView, which ProvideTertiaryBFactory makes from studyRecordModule
   * alone.
   */
  private Provider<ChapterContract.ChapterView> studyRecordContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appDelegateProvider;

  /**
   * Cached, so activities injected through the same component share one StudyPresenter.
   */
  private Provider<StudyPresenter> studyRecordPresenterProvider;

  /**
   * Created from the presenter provider alone, after every other provider is in place.
   */
  private MembersInjector<StudyRecordActivity> studyRecordActivityInjector;

  /**
   * Private: components are created only by builder().build() once both inputs are present.
   */
  private DaggerStudyRecordComponent(StudyRecordComponentBuilder builder) {
    // Enforced only when assertions are enabled. Otherwise a null builder fails on the first
    // builder field read in initialize().
    assert builder != null;
    initialize(builder);
  }

  public static StudyRecordComponentBuilder builder() {
    return new StudyRecordComponentBuilder();
  }

  /**
   * Assignments follow dependency order. Each create() captures the provider values it is given at
   * that moment, so swapping a provider below its user would pass null.
   */
  private void initialize(final StudyRecordComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // noOp() means no member injection is done on the ProfileModel2 after it is constructed.
    this.studyRecordModelProvider =
        DoubleCheck.provider(ProfileModelFactory2.create(MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    // Cached, so this module method runs at most once per component.
    this.studyRecordViewProvider =
        DoubleCheck.provider(ProvideSecondaryAFactory.create(builder.studyRecordModule, studyRecordModelProvider));

    this.studyRecordContractProvider =
        DoubleCheck.provider(ProvideTertiaryBFactory.create(builder.studyRecordModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appDelegateProvider =
        new AppDelegateProvider(builder.appComponent);

    // Positional arguments must follow StudyPresenterFactory.create's order: module model and view
    // first, then error handler, application, image loader and app manager.
    this.studyRecordPresenterProvider =
        DoubleCheck.provider(StudyPresenterFactory.create(
            MembersInjectors.noOp(),
            studyRecordViewProvider,
            studyRecordContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appDelegateProvider));

    this.studyRecordActivityInjector =
        StudyRecordActivityMembersInjector.create(studyRecordPresenterProvider);
  }

  @Override
  public void inject(StudyRecordActivity activity) {
    // The members injector reads from the cached presenter provider, so every injected activity
    // gets this component's single StudyPresenter.
    studyRecordActivityInjector.injectMembers(activity);
  }

  /**
   * The wrapper keeps only the AppComponent reference and calls AppComponent.repositoryManager() on every get(), returning whatever
   * comes back at that moment. The five wrappers below repeat this with their own AppComponent method.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Throws NullPointerException with this message if AppComponent hands back null. The check
      // happens at each get(), not when the component is built.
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
   * build() does not reset the fields, so reusing this builder produces further components with
   * the same two inputs.
   */
  public static final class StudyRecordComponentBuilder {
    private SecondaryModule studyRecordModule;

    private AppComponent appComponent;

    private StudyRecordComponentBuilder() {}

    /**
     * The module is checked first, so when both inputs are missing the exception names
     * SecondaryModule.
     */
    public StudyRecordActivityInjector build() {
      if (studyRecordModule == null) {
        throw new IllegalStateException(SecondaryModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyRecordComponent(this);
    }

    public StudyRecordComponentBuilder studyRecordModule(SecondaryModule studyRecordModule) {
      // A null argument throws NullPointerException right away. Calling the setter again replaces
      // the stored module.
      this.studyRecordModule = Preconditions.checkNotNull(studyRecordModule);
      return this;
    }

    public StudyRecordComponentBuilder appComponent(AppComponent appComponent) {
      // Also rejects null immediately, and build() uses the most recent value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
