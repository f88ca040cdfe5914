package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.a.a_2;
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

import dagger.g;
import dagger.internal.MembersInjectors;
import dagger.internal.d;
import dagger.internal.j;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects StudyGradeActivity to a StudyGradePresenter. App-wide objects come from the a_2
 * component, the NoticeListContract model and view come from NoticeListModule, and the presenter
 * is built from both. Each build() call gives a separate instance.
 */
public final class DaggerStudyGradeComponent implements StudyGradeActivityInjector {
  private Provider<com.jess.arms.d.f> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SettingsModel3> studyGradeModelProvider;

  private Provider<NoticeListContract.NoticeListModel> studyGradeViewProvider;

  private Provider<NoticeListContract.NoticeListView> studyGradeContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.d.c> appDelegateProvider;

  private Provider<StudyGradePresenter> studyGradePresenterProvider;

  private g<StudyGradeActivity> studyGradeActivityInjector;

  /**
   * Only StudyGradeComponentBuilder.build() reaches this, after it has checked both inputs for
   * null. The assert runs only with assertions enabled.
   */
  private DaggerStudyGradeComponent(StudyGradeComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static StudyGradeComponentBuilder builder() {
    return new StudyGradeComponentBuilder();
  }

  /**
   * Order matters. A factory captures the provider field's value at the moment it is called, so
   * every provider must be assigned above its first use. If the SettingsModel3 line moved below
   * the NoticeListModel line, ProvidePrimaryAFactory would receive null.
   */
  private void initialize(final StudyGradeComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.studyGradeModelProvider =
        d.a(SettingsModelFactory3.create(MembersInjectors.a(), appManagerProvider, gsonProvider, applicationProvider));

    // This field holds the NoticeListContract.NoticeListModel, made from the module and the
    // SettingsModel3 provider. studyGradeContractProvider below holds the NoticeListView.
    this.studyGradeViewProvider =
        d.a(ProvidePrimaryAFactory.create(builder.studyGradeModule, studyGradeModelProvider));

    this.studyGradeContractProvider =
        d.a(ProvidePrimaryBFactory.create(builder.studyGradeModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appDelegateProvider =
        new AppDelegateProvider(builder.appComponent);

    // The arguments are positional: model, view, error handler, application, image loader, app
    // delegate. They must stay in the parameter order of StudyGradePresenterFactory.create.
    this.studyGradePresenterProvider =
        d.a(StudyGradePresenterFactory.create(
            MembersInjectors.a(),
            studyGradeViewProvider,
            studyGradeContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appDelegateProvider));

    // This comes last since it depends on the presenter provider being assigned.
    this.studyGradeActivityInjector =
        StudyGradeActivityMembersInjector.create(studyGradePresenterProvider);
  }

  @Override
  public void inject(StudyGradeActivity activity) {
    studyGradeActivityInjector.a(activity);
  }

  /**
   * The wrapper holds nothing but the a_2 reference and calls a_2.b() on every get(), so each call
   * reflects what a_2 returns then. The other five wrappers work the same way with their own a_2
   * method.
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
   * build() throws IllegalStateException if either setter was skipped, with the missing type's
   * canonical name in the message. Repeating a setter keeps the last value.
   */
  public static final class StudyGradeComponentBuilder {
    private NoticeListModule studyGradeModule;

    private a_2 appComponent;

    private StudyGradeComponentBuilder() {}

    public StudyGradeActivityInjector build() {
      if (studyGradeModule == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyGradeComponent(this);
    }

    public StudyGradeComponentBuilder studyGradeModule(NoticeListModule studyGradeModule) {
      this.studyGradeModule = j.a(studyGradeModule);
      return this;
    }

    public StudyGradeComponentBuilder appComponent(a_2 appComponent) {
      this.appComponent = j.a(appComponent);
      return this;
    }
  }
}
