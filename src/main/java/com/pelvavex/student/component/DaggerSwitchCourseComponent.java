/*
 * Builds the object graph that gives a SwitchCourseActivity its CoursePresenter. Builder gathers a
 * SenaryModule and an AppComponent and validates both in build() before the private constructor
 * calls initialize. initialize links delegating providers for repository manager, Gson,
 * application, error handler, image loader and app manager into a cached CourseModel4. The module
 * converts that into the contract model and also supplies the view, and both flow into a cached
 * presenter. inject() passes the presenter to the activity through
 * SwitchCourseActivityMembersInjector, so the activity must be injected after the component is
 * built.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideSenaryAFactory;
import com.pelvavex.student.di.module.ProvideSenaryBFactory;
import com.pelvavex.student.di.module.SenaryModule;
import com.pelvavex.student.mvp.contract.CourseContract2;
import com.pelvavex.student.mvp.model.CourseModel4;
import com.pelvavex.student.mvp.model.CourseModelFactory4;
import com.pelvavex.student.mvp.presenter.CoursePresenter;
import com.pelvavex.student.mvp.presenter.CoursePresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.SwitchCourseActivity;
import com.pelvavex.student.mvp.ui.activity.SwitchCourseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSwitchCourseComponent implements SwitchCourseActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CourseModel4> modelProvider;

  private Provider<CourseContract2.CourseModel> provideModelProvider;

  private Provider<CourseContract2.CourseView> provideViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CoursePresenter> coursePresenterProvider;

  private MembersInjector<SwitchCourseActivity> switchCourseActivityMembersInjector;

  private DaggerSwitchCourseComponent(Builder builder) {
    // This assert is skipped unless assertions are enabled. build() always passes a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider it receives at create time. Moving an
   * assignment below its first use would hand that factory a null field.
   */
  private void initialize(final Builder builder) {

    // Creates no manager itself; each get() delegates to the AppComponent.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first result, so one CourseModel4 serves this component. noOp()
    // skips field injection on it.
    this.modelProvider =
        DoubleCheck.provider(
            CourseModelFactory4.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Turns the cached CourseModel4 into a CourseContract2.CourseModel through the module.
    // DoubleCheck keeps the first result, so the module method runs once per component.
    this.provideModelProvider =
        DoubleCheck.provider(ProvideSenaryAFactory.create(builder.switchCourseModule, modelProvider));

    // Takes nothing but the module, so whatever view the module holds is what the presenter
    // receives.
    this.provideViewProvider =
        DoubleCheck.provider(ProvideSenaryBFactory.create(builder.switchCourseModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The six providers must match the order of CoursePresenter_Factory's parameters. Swapping two
    // of the same type would compile but wire the wrong object.
    this.coursePresenterProvider =
        DoubleCheck.provider(
            CoursePresenter_Factory.create(
                MembersInjectors.noOp(),
                provideModelProvider,
                provideViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // The injector keeps the presenter provider and asks it on each injectMembers call, which
    // returns the cached instance.
    this.switchCourseActivityMembersInjector =
        SwitchCourseActivityMembersInjector.create(coursePresenterProvider);
  }

  /**
   * Repeated calls on one component give each activity the same CoursePresenter.
   */
  @Override
  public void inject(SwitchCourseActivity instance) {
    switchCourseActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private SenaryModule switchCourseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first. Example: with only appComponent(c) set, build() throws
     * IllegalStateException naming SenaryModule; once switchCourseModule(m) is also set, it
     * returns a fresh component.
     */
    public SwitchCourseActivityInjector build() {
      if (switchCourseModule == null) {
        throw new IllegalStateException(SenaryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSwitchCourseComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException. A second call overwrites the first
     * module.
     */
    public Builder switchCourseModule(SenaryModule switchCourseModule) {
      this.switchCourseModule = Preconditions.checkNotNull(switchCourseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with the shown message if the AppComponent returns null.
     */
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

    /**
     * Returns whatever Application the AppComponent gives on this call; nothing is stored here.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with the shown message if the AppComponent returns null.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
