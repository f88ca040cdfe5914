package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.a.a_2;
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

import dagger.g;
import dagger.internal.MembersInjectors;
import dagger.internal.d;
import dagger.internal.j;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects StudyRecordActivity to a StudyPresenter. App-wide objects come from the a_2 component,
 * the ChapterContract model and view come from SecondaryModule, and the presenter is built from
 * both. Each build() call gives a separate instance.
 */
public final class DaggerStudyRecordComponent implements StudyRecordActivityInjector {
  private Provider<com.jess.arms.d.f> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ProfileModel2> studyRecordModelProvider;

  private Provider<ChapterContract.ChapterModel> studyRecordViewProvider;

  private Provider<ChapterContract.ChapterView> studyRecordContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.d.c> appDelegateProvider;

  private Provider<StudyPresenter> studyRecordPresenterProvider;

  private g<StudyRecordActivity> studyRecordActivityInjector;

  /**
   * Only StudyRecordComponentBuilder.build() reaches this, after checking that both inputs are
   * set. The assert runs only with assertions enabled.
   */
  private DaggerStudyRecordComponent(StudyRecordComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static StudyRecordComponentBuilder builder() {
    return new StudyRecordComponentBuilder();
  }

  /**
   * Order matters. Each factory takes the provider field's value at call time, so every provider
   * must be assigned above the line that passes it on. Moving the ProfileModel2 line below the
   * ChapterModel line would give ProvideSecondaryAFactory null.
   */
  private void initialize(final StudyRecordComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.studyRecordModelProvider =
        d.a(ProfileModelFactory2.create(MembersInjectors.a(), appManagerProvider, gsonProvider, applicationProvider));

    // This field holds the ChapterContract.ChapterModel, made from the SecondaryModule and the
    // ProfileModel2 provider. studyRecordContractProvider below holds the ChapterView.
    this.studyRecordViewProvider =
        d.a(ProvideSecondaryAFactory.create(builder.studyRecordModule, studyRecordModelProvider));

    this.studyRecordContractProvider =
        d.a(ProvideTertiaryBFactory.create(builder.studyRecordModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appDelegateProvider =
        new AppDelegateProvider(builder.appComponent);

    // The arguments are positional: model, view, error handler, application, image loader, app
    // delegate. They must match the parameter order of StudyPresenterFactory.create.
    this.studyRecordPresenterProvider =
        d.a(StudyPresenterFactory.create(
            MembersInjectors.a(),
            studyRecordViewProvider,
            studyRecordContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appDelegateProvider));

    // This is set last because it needs the presenter provider already assigned.
    this.studyRecordActivityInjector =
        StudyRecordActivityMembersInjector.create(studyRecordPresenterProvider);
  }

  @Override
  public void inject(StudyRecordActivity activity) {
    studyRecordActivityInjector.a(activity);
  }

  /**
   * The wrapper keeps only the a_2 reference and calls a_2.b() on every get(), returning whatever
   * comes back at that moment. The five wrappers below repeat this with their own a_2 method.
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
   * The module type here is SecondaryModule, set through studyRecordModule(). build() throws
   * IllegalStateException naming whichever input is still unset, and a repeated setter call keeps
   * the last value.
   */
  public static final class StudyRecordComponentBuilder {
    private SecondaryModule studyRecordModule;

    private a_2 appComponent;

    private StudyRecordComponentBuilder() {}

    public StudyRecordActivityInjector build() {
      if (studyRecordModule == null) {
        throw new IllegalStateException(SecondaryModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyRecordComponent(this);
    }

    public StudyRecordComponentBuilder studyRecordModule(SecondaryModule studyRecordModule) {
      this.studyRecordModule = j.a(studyRecordModule);
      return this;
    }

    public StudyRecordComponentBuilder appComponent(a_2 appComponent) {
      this.appComponent = j.a(appComponent);
      return this;
    }
  }
}
