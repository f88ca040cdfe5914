/*
 * Assembles the dependencies of CourseListActivity from a RecordModule and an AppComponent and
 * injects them on request. initialize chains them: the repository manager, Gson and Application
 * from AppComponent build a cached VideoModel. The module's RecordModelProvideFactory turns that
 * model into a VideoListContract.VideoListModel. That, plus the module's VideoListView and further
 * AppComponent objects, builds a cached VideoListPresenter. Only the presenter provider reaches
 * CourseListActivityMembersInjector, which inject then uses. The builder must have both inputs
 * before build creates a component.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.RecordModule;
import com.pelvavex.student.di.module.RecordModelProvideFactory;
import com.pelvavex.student.di.module.RecordViewProvideFactory;
import com.pelvavex.student.mvp.contract.VideoListContract;
import com.pelvavex.student.mvp.model.VideoModel;
import com.pelvavex.student.mvp.model.VideoModelFactory;
import com.pelvavex.student.mvp.presenter.VideoListPresenter;
import com.pelvavex.student.mvp.presenter.VideoListPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.CourseListActivity;
import com.pelvavex.student.mvp.ui.activity.CourseListActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCourseListComponent implements CourseListActivityComponent {
  /**
   * Uncached bridge to appComponent.repositoryManager(); the field name does not match the
   * IRepositoryManager type it supplies.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<VideoModel> modelProvider;

  private Provider<VideoListContract.VideoListModel> serviceProvider;

  private Provider<VideoListContract.VideoListView> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> configProvider;

  /**
   * Cached per component instance via DoubleCheck, so one component hands out a single
   * VideoListPresenter no matter how many activities it injects.
   */
  private Provider<VideoListPresenter> presenterProvider;

  private MembersInjector<CourseListActivity> courseListActivityMembersInjector;

  private DaggerCourseListComponent(CourseListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CourseListComponentBuilder builder() {
    return new CourseListComponentBuilder();
  }

  /**
   * Assignments run top-down because each later provider captures earlier fields by value when it
   * is constructed; a field read before its assignment is still null and would be captured as
   * null.
   */
  private void initialize(final CourseListComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp means no members are injected into the VideoModel after construction; the factory
    // receives only these three providers.
    this.modelProvider =
        DoubleCheck.provider(
            VideoModelFactory.create(
                MembersInjectors.<VideoModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Wrapping in DoubleCheck means the factory's get() runs at most once per component, on the
    // first request, not during initialize.
    this.serviceProvider =
        DoubleCheck.provider(
            RecordModelProvideFactory.create(
                builder.module, this.modelProvider));
    // The view contract comes from the module alone; no AppComponent object is involved.
    this.viewContractProvider = DoubleCheck.provider(RecordViewProvideFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // serviceProvider and viewContractProvider come from the module, and the last four from
    // AppComponent; their positional order must follow VideoListPresenterFactory.create.
    this.presenterProvider =
        DoubleCheck.provider(
            VideoListPresenterFactory.create(
                MembersInjectors.<VideoListPresenter>noOp(),
                serviceProvider,
                viewContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                configProvider));

    // The injector gets only the presenter provider; nothing else in this graph reaches the
    // activity directly.
    this.courseListActivityMembersInjector =
        CourseListActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector, whose presenter provider yields the same object on every call for
   * this component.
   */
  @Override
  public void inject(CourseListActivity activity) {
    courseListActivityMembersInjector.injectMembers(activity);
  }

  public static final class CourseListComponentBuilder {
    private RecordModule module;

    private AppComponent appComponent;

    private CourseListComponentBuilder() {}

    /**
     * Checks the module, then appComponent, throwing IllegalStateException with the missing
     * class's canonical name. The builder keeps its state, so each further build() makes another
     * component with its own caches.
     */
    public CourseListActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(RecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseListComponent(this);
    }

    /**
     * Fails fast with NullPointerException on null; calling it again overwrites the previous
     * module.
     */
    public CourseListComponentBuilder courseListModule(RecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CourseListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the six nested classes forwards get() to one AppComponent accessor without caching,
   * and turns a null result into a NullPointerException carrying the fixed message.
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
   * The field holding this is configProvider, but it returns appComponent.appManager().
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
