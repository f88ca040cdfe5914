/*
 * Builds the objects that give PDFActivity its DownloadPresenter. Builder takes an ExamModule and
 * an AppComponent, and build() throws IllegalStateException if either is missing. initialize()
 * chains the providers. AppComponent's repository manager, Gson and Application feed the concrete
 * ProfileModel. ExamModule's factories turn it into the ExamContract model and supply the
 * ExamContract view. The presenter also takes the error handler, Application, image loader and app
 * manager from AppComponent. The DoubleCheck providers build their object on first get().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ExamModule;
import com.pelvavex.student.di.module.ProvidePDFModelFactory;
import com.pelvavex.student.di.module.ProvidePDFViewFactory;
import com.pelvavex.student.mvp.contract.ExamContract;
import com.pelvavex.student.mvp.model.ProfileModel;
import com.pelvavex.student.mvp.model.ProfileModelFactory;
import com.pelvavex.student.mvp.presenter.DownloadPresenter;
import com.pelvavex.student.mvp.presenter.DownloadPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.PDFActivity;
import com.pelvavex.student.mvp.ui.activity.PDFActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires PDFActivity's DownloadPresenter from objects shared through AppComponent, plus the model
 * and view that ExamModule supplies. One instance holds one model and one presenter.
 */
public final class DaggerPdfComponent implements PDFActivityInjector {
  /**
   * Not cached: each get() goes back to AppComponent.repositoryManager().
   */
  private Provider<IRepositoryManager> commonProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the ProfileModel from its first get(), and later calls return that one object.
   */
  private Provider<ProfileModel> repositoryProvider;

  /**
   * ExamContract model built by ProvidePDFModelFactory from the cached ProfileModel; cached in
   * turn, so the factory runs at most once.
   */
  private Provider<ExamContract.ExamModel> apiServiceProvider;

  /**
   * ExamContract view from ExamModule, retained after its first get().
   */
  private Provider<ExamContract.ExamView> cacheProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<DownloadPresenter> presenterProvider;

  /**
   * Created from presenterProvider at the end of initialize(); inject() hands activities to it.
   */
  private MembersInjector<PDFActivity> activityInjector;

  private DaggerPdfComponent(Builder builder) {
    // Evaluated only when assertions are enabled. Only build() can call this private constructor,
    // and it has already checked its inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each factory below takes the value a field holds right now, so sources are assigned before
    // their consumers. Swapping lines would pass null.
    this.commonProvider = new CommonProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // With MembersInjectors.noOp(), the ProfileModel gets no field injection after it is
    // constructed.
    this.repositoryProvider = DoubleCheck.provider(ProfileModelFactory.create(MembersInjectors.noOp(), commonProvider, gsonProvider, applicationProvider));
    // Needs the module and repositoryProvider, so it must follow the model line.
    this.apiServiceProvider = DoubleCheck.provider(ProvidePDFModelFactory.create(builder.serviceModule, repositoryProvider));
    this.cacheProvider = DoubleCheck.provider(ProvidePDFViewFactory.create(builder.serviceModule));
    // Left unwrapped, so every request goes straight through to AppComponent.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The first get() resolves the whole chain down to ProfileModel, then caches the
    // DownloadPresenter for this component.
    this.presenterProvider = DoubleCheck.provider(DownloadPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider, cacheProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.activityInjector = PDFActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PDFActivity activity) {
    // The injector is backed by the cached presenterProvider, so injections through one component
    // draw the same presenter.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ExamModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * ExamModule is checked first, then AppComponent. Every successful call produces a new
     * component with its own cached model and presenter.
     */
    public PDFActivityInjector build() {
      if (serviceModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerPdfComponent(this);
    }

    /**
     * Null is rejected with NullPointerException. Calling this again replaces the stored module.
     * Returns this for chaining.
     */
    public Builder setServiceModule(ExamModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Because of this null check, a missing AppComponent in build() means this setter was never
     * called.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class CommonProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CommonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provide();
    }

    public IRepositoryManager provide() {
      // A null result from AppComponent throws NullPointerException with this message when get()
      // runs, after build() has already succeeded.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provide();
    }

    public Gson provide() {
      // Asks AppComponent.gson() on every call; this provider is only read when the ProfileModel
      // is first built.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provide();
    }

    public Application provide() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provide();
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provide();
    }

    public ImageLoader provide() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provide();
    }

    public AppManager provide() {
      // Re-reads appManager() on each call; a null from it throws NullPointerException.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
