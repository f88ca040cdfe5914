/*
 * Builds the object graph for CourseItemActivity from a ScoreModule and an AppComponent, then
 * injects it into the activity. The builder checks that both inputs are present, and initialize
 * wires the providers in dependency order. AppComponent accessors feed a cached MessageModel,
 * which the module turns into an ExamContract2.ExamModel; that model, the module's view and
 * further AppComponent objects feed a cached EmptyPresenter. The presenter provider and a cached
 * DividerItemDecoration from the module go to the members injector that inject uses. Because the
 * module-backed providers and the presenter provider are wrapped in DoubleCheck, every inject call
 * on one component instance shares the same objects.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.di.module.ScoreProvidePresenterFactory;
import com.pelvavex.student.di.module.ScoreProvideViewFactory;
import com.pelvavex.student.di.module.ViewProvideFactory;
import com.pelvavex.student.mvp.contract.ExamContract2;
import com.pelvavex.student.mvp.model.MessageModel;
import com.pelvavex.student.mvp.model.MessageModelFactory;
import com.pelvavex.student.mvp.presenter.CoursePresenterFactory;
import com.pelvavex.student.mvp.presenter.EmptyPresenter;
import com.pelvavex.student.mvp.ui.activity.CourseItemActivity;
import com.pelvavex.student.mvp.ui.activity.CourseItemActivityMembersInjector;
import com.pelvavex.student.mvp.ui.view.DividerItemDecoration;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCourseItemComponent implements CourseItemActivityComponent {
  /**
   * Despite its name, this holds the IRepositoryManager taken from AppComponent; it is uncached,
   * so each get() asks the AppComponent again.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MessageModel> modelProvider;

  private Provider<ExamContract2.ExamModel> serviceProvider;

  private Provider<ExamContract2.ExamView> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> configProvider;

  private Provider<EmptyPresenter> presenterProvider;

  private Provider<DividerItemDecoration> viewProvider;

  private MembersInjector<CourseItemActivity> courseItemActivityMembersInjector;

  /**
   * The assert only runs when Java assertions are enabled; the real non-null checks happen in the
   * builder, which is the only caller.
   */
  private DaggerCourseItemComponent(CourseItemComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CourseItemComponentBuilder builder() {
    return new CourseItemComponentBuilder();
  }

  /**
   * Order matters: each provider is assigned before any later line passes it on, so moving
   * serviceProvider above modelProvider would hand the factory null. DoubleCheck.provider caches
   * the first object made: injecting two activities through one component gives both the same
   * EmptyPresenter, while a component from a new builder makes a fresh one.
   */
  private void initialize(final CourseItemComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            MessageModelFactory.create(
                MembersInjectors.<MessageModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module's ScoreProvidePresenterFactory turns the cached MessageModel into the
    // ExamContract2.ExamModel that the presenter receives.
    this.serviceProvider =
        DoubleCheck.provider(
            ScoreProvidePresenterFactory.create(builder.module, this.modelProvider));
    this.viewContractProvider = DoubleCheck.provider(ScoreProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Arguments are positional, so the order of these six providers must follow
    // CoursePresenterFactory.create.
    this.presenterProvider =
        DoubleCheck.provider(
            CoursePresenterFactory.create(
                MembersInjectors.<EmptyPresenter>noOp(),
                serviceProvider,
                viewContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                configProvider));
    this.viewProvider =
        DoubleCheck.provider(ViewProvideFactory.create(builder.module));
    // This injector takes both the presenter provider and the DividerItemDecoration provider,
    // unlike the list, evaluate and assessment components, which pass only a presenter.
    this.courseItemActivityMembersInjector =
        CourseItemActivityMembersInjector.create(presenterProvider, viewProvider);
  }

  /**
   * A second call on the same component draws on the same cached presenter and decoration objects.
   */
  @Override
  public void inject(CourseItemActivity activity) {
    courseItemActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; because the constructor is private, instances come only from
   * builder().
   */
  public static final class CourseItemComponentBuilder {
    private ScoreModule module;

    private AppComponent appComponent;

    private CourseItemComponentBuilder() {}

    /**
     * Both inputs are required: a missing one throws IllegalStateException naming its class, and
     * the module is checked first. The builder is not reset, so calling build twice yields two
     * independent components with separate caches.
     */
    public CourseItemActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ScoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseItemComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException rather than at build time; a second
     * call replaces the earlier module.
     */
    public CourseItemComponentBuilder courseItemModule(ScoreModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CourseItemComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider adapts one AppComponent accessor to Provider. None of them caches, and
   * get() throws NullPointerException with the fixed message if the accessor returns null.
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
   * Supplies the AppManager from appComponent.appManager(), and is stored in the field named
   * configProvider.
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
