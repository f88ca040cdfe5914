/*
 * Builds the objects that give PdfReaderActivity its InfoPresenter. Builder requires a
 * CourseModule and an AppComponent, and build() rejects a missing one with IllegalStateException.
 * In initialize(), the repository manager, Gson and Application from AppComponent feed the
 * concrete FeedbackModel. CourseModule's factories turn it into the CourseContract model and
 * provide the CourseContract view. The presenter combines those with the error handler,
 * Application, image loader and app manager. The DoubleCheck-wrapped providers create their object
 * the first time it is requested.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.CourseModule;
import com.pelvavex.student.di.module.CourseModule_ProvideModelFactory;
import com.pelvavex.student.di.module.CourseModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.CourseContract;
import com.pelvavex.student.mvp.model.FeedbackModel;
import com.pelvavex.student.mvp.model.FeedbackModelFactory;
import com.pelvavex.student.mvp.presenter.InfoPresenter;
import com.pelvavex.student.mvp.presenter.InfoPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.PdfReaderActivity;
import com.pelvavex.student.mvp.ui.activity.PdfReaderActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires PdfReaderActivity's InfoPresenter from objects shared through AppComponent, plus the model
 * and view that CourseModule supplies. One model and one presenter live per component instance.
 */
public final class DaggerPdfReaderComponent implements PdfReaderActivityInjector {
  /**
   * A plain pass-through: every get() asks AppComponent for the repository manager again.
   */
  private Provider<IRepositoryManager> commonProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck holds the first FeedbackModel built and returns it on every later get().
   */
  private Provider<FeedbackModel> repositoryProvider;

  /**
   * CourseContract model from CourseModule_ProvideModelFactory, built from the cached
   * FeedbackModel and cached itself, so the factory is asked at most once.
   */
  private Provider<CourseContract.CourseModel> apiServiceProvider;

  /**
   * CourseContract view supplied by CourseModule, kept after its first get().
   */
  private Provider<CourseContract.CourseView> cacheProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<InfoPresenter> presenterProvider;

  /**
   * Assigned last, from presenterProvider; every inject() call goes through it.
   */
  private MembersInjector<PdfReaderActivity> activityInjector;

  private DaggerPdfReaderComponent(Builder builder) {
    // Active only when JVM assertions are enabled. build() is the only caller and has already
    // checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Factories capture whatever a field holds when they are created, so each provider is set
    // before the line that consumes it. A reordered line would receive null.
    this.commonProvider = new CommonProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // MembersInjectors.noOp() leaves the FeedbackModel without field injection after construction.
    this.repositoryProvider = DoubleCheck.provider(FeedbackModelFactory.create(MembersInjectors.noOp(), commonProvider, gsonProvider, applicationProvider));
    // Takes the module and repositoryProvider, so it has to come after the model line.
    this.apiServiceProvider = DoubleCheck.provider(CourseModule_ProvideModelFactory.create(builder.serviceModule, repositoryProvider));
    this.cacheProvider = DoubleCheck.provider(CourseModule_ProvideViewFactory.create(builder.serviceModule));
    // Not wrapped in DoubleCheck, so each request goes through to AppComponent.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The first get() resolves the contract model (and FeedbackModel beneath it), the view and the
    // shared objects, then keeps the InfoPresenter.
    this.presenterProvider = DoubleCheck.provider(InfoPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider, cacheProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.activityInjector = PdfReaderActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PdfReaderActivity activity) {
    // The injector uses the cached presenterProvider, so activities injected by one component get
    // the same presenter.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CourseModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before AppComponent. Each successful call yields a separate component
     * with its own cached model and presenter.
     */
    public PdfReaderActivityInjector build() {
      if (serviceModule == null) {
        throw new IllegalStateException(CourseModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerPdfReaderComponent(this);
    }

    /**
     * A null argument fails with NullPointerException. A repeat call swaps in the new module.
     * Returns this to allow chaining.
     */
    public Builder setServiceModule(CourseModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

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
      // Gson is requested from AppComponent anew on each call; only the FeedbackModel factory
      // reads this provider.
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
      // A null error handler from AppComponent throws NullPointerException with this message at
      // get() time.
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
      // Reads appManager() freshly on every call and throws NullPointerException if it comes back
      // null.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
