package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.a.a_2;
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

import dagger.g;
import dagger.internal.MembersInjectors;
import dagger.internal.d;
import dagger.internal.j;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects StudyReportActivity to a StudyReportPresenter. App-wide objects come from the a_2
 * component, the StudyReportContract model and view come from QuaternaryModule, and the presenter
 * is built from both. Each build() call gives a separate instance.
 */
public final class DaggerStudyReportComponent implements StudyReportActivityInjector {
  private Provider<com.jess.arms.d.f> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<StudyReportModel> studyReportModelProvider;

  private Provider<StudyReportContract.StudyReportModel> studyReportViewProvider;

  private Provider<StudyReportContract.StudyReportView> studyReportContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.d.c> appDelegateProvider;

  private Provider<StudyReportPresenter> studyReportPresenterProvider;

  private g<StudyReportActivity> studyReportActivityInjector;

  /**
   * Only StudyReportComponentBuilder.build() reaches this, after it has rejected a missing module
   * or app component. The assert is checked only when assertions are enabled.
   */
  private DaggerStudyReportComponent(StudyReportComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static StudyReportComponentBuilder builder() {
    return new StudyReportComponentBuilder();
  }

  /**
   * Order matters. A factory receives the value a provider field holds when it is called, so every
   * provider must be assigned above its first use. Moving the StudyReportModel line below the
   * ReportModel line would pass null to ProvideQuaternaryAFactory.
   */
  private void initialize(final StudyReportComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.studyReportModelProvider =
        d.a(StudyReportModelFactory.create(MembersInjectors.a(), appManagerProvider, gsonProvider, applicationProvider));

    // This field holds the StudyReportContract.StudyReportModel, made from the QuaternaryModule and the
    // StudyReportModel provider. studyReportContractProvider below holds the StudyReportView.
    this.studyReportViewProvider =
        d.a(ProvideQuaternaryAFactory.create(builder.studyReportModule, studyReportModelProvider));

    this.studyReportContractProvider =
        d.a(ProvideQuaternaryBFactory.create(builder.studyReportModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appDelegateProvider =
        new AppDelegateProvider(builder.appComponent);

    // The arguments are positional: model, view, error handler, application, image loader, app
    // delegate. They have to follow the parameter order of StudyReportPresenterFactory.create.
    this.studyReportPresenterProvider =
        d.a(StudyReportPresenterFactory.create(
            MembersInjectors.a(),
            studyReportViewProvider,
            studyReportContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appDelegateProvider));

    // This comes last because it takes the presenter provider, which must be assigned first.
    this.studyReportActivityInjector =
        StudyReportActivityMembersInjector.create(studyReportPresenterProvider);
  }

  @Override
  public void inject(StudyReportActivity activity) {
    studyReportActivityInjector.a(activity);
  }

  /**
   * The wrapper stores only the a_2 reference and asks a_2.b() again on every get(), so it returns
   * whatever a_2 gives at that moment. The other five wrappers follow the same pattern.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.d.f> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f get() {
      return j.a(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final a_2 appComponent;

    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return j.a(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return j.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return j.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return j.a(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDelegateProvider implements Provider<com.jess.arms.d.c> {
    private final a_2 appComponent;

    AppDelegateProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.c get() {
      return j.a(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The module type here is QuaternaryModule, set through studyReportModule(). Both setters must
   * run before build(), otherwise it throws IllegalStateException naming the missing type. A
   * repeated setter call keeps the last value.
   */
  public static final class StudyReportComponentBuilder {
    private QuaternaryModule studyReportModule;

    private a_2 appComponent;

    private StudyReportComponentBuilder() {}

    public StudyReportActivityInjector build() {
      if (studyReportModule == null) {
        throw new IllegalStateException(QuaternaryModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyReportComponent(this);
    }

    public StudyReportComponentBuilder studyReportModule(QuaternaryModule studyReportModule) {
      this.studyReportModule = j.a(studyReportModule);
      return this;
    }

    public StudyReportComponentBuilder appComponent(a_2 appComponent) {
      this.appComponent = j.a(appComponent);
      return this;
    }
  }
}
