/*
 * Wires a ClassActivity with a TrainingPresenter2 through Dagger providers. A caller gets a
 * Builder from newBuilder, sets a ChapterModule and an AppComponent, and calls build, which runs
 * initialize once to chain the providers. The app-wide objects come from the AppComponent through
 * the small nested delegating providers. HomeModel2 is built from them, and the ChapterModule
 * factories turn it into the contract model and supply the contract view. The presenter factory
 * combines those with the app objects, and inject hands the activity to a members injector that
 * reads the presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ChapterModule;
import com.pelvavex.student.di.module.ChapterProvidePresenterFactory;
import com.pelvavex.student.di.module.ChapterProvideViewFactory;
import com.pelvavex.student.mvp.contract.ClassHomeContract;
import com.pelvavex.student.mvp.model.HomeModel2;
import com.pelvavex.student.mvp.model.HomeModel_Factory;
import com.pelvavex.student.mvp.presenter.ExercisePresenterFactory;
import com.pelvavex.student.mvp.presenter.TrainingPresenter2;
import com.pelvavex.student.mvp.ui.activity.ClassActivity;
import com.pelvavex.student.mvp.ui.activity.ClassActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each built instance owns its own provider graph, so cached objects are shared within one
 * component but never across two components.
 */
public final class DaggerClassActivityComponent implements ClassActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the HomeModel2 and later calls on this
   * component return that same instance.
   */
  private Provider<HomeModel2> modelProvider;

  private Provider<ClassHomeContract.ClassHomeModel> contractModelProvider;

  /**
   * Cached as well; the view binding depends only on the ChapterModule and takes no other
   * provider.
   */
  private Provider<ClassHomeContract.ClassHomeView> contractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extrasProvider;

  /**
   * Cached presenter: every inject on this component receives the same TrainingPresenter2, built
   * on first use.
   */
  private Provider<TrainingPresenter2> presenterProvider;

  private MembersInjector<ClassActivity> injector;

  private DaggerClassActivityComponent(Builder builder) {
    // Runs only when assertions are enabled; build is the only caller and always passes its own
    // Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the current value of a provider field, so a field
   * must be assigned before the line that passes it; moving the presenter line above the model
   * lines would hand it null providers.
   */
  private void initialize(final Builder builder) {

    // These three delegate to the AppComponent on every get() and cache nothing themselves.
    this.frameworkProvider = new FrameworkProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // With a no-op members injector, the model gets only its constructor arguments and no field
    // injection afterwards.
    this.modelProvider = DoubleCheck.provider(HomeModel_Factory.create(MembersInjectors.<HomeModel2>noOp(), frameworkProvider, gsonProvider, applicationProvider));
    // ChapterProvidePresenterFactory takes the module and the cached HomeModel2 provider and
    // yields the ClassHomeContract.ClassHomeModel binding the presenter consumes.
    this.contractModelProvider = DoubleCheck.provider(ChapterProvidePresenterFactory.create(builder.activityModule, modelProvider));
    this.contractViewProvider = DoubleCheck.provider(ChapterProvideViewFactory.create(builder.activityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // Arguments go in the order the factory expects: no-op injector, contract model, contract
    // view, then the four app-wide providers; the application provider is the same one the model
    // uses.
    this.presenterProvider = DoubleCheck.provider(ExercisePresenterFactory.create( MembersInjectors.<TrainingPresenter2>noOp(), contractModelProvider, contractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, extrasProvider));
    // The members injector keeps the provider, not a presenter, so no presenter exists until
    // inject runs.
    this.injector = ClassActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Each call injects the given activity; the first call on this component creates the presenter,
   * and later calls, even for another activity, reuse it.
   */
  @Override
  public void inject(ClassActivity arg0) {
    injector.injectMembers(arg0);
  }

  /**
   * Both fields start null and must be set before build; the setters can be called in any order
   * and repeated, with the last value kept.
   */
  public static final class Builder {
    private ChapterModule activityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither set the exception names ChapterModule; these
     * checks only catch a setter never called, since the setters already reject null.
     */
    public ClassActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ChapterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassActivityComponent(this);
    }

    public Builder setActivityModule(ChapterModule activityModule) {
      // checkNotNull throws NullPointerException at once for a null argument rather than letting
      // build fail later.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.repositoryManager() afresh and throws NullPointerException if it returns null,
   * so no null reaches the model.
   */
  private static class FrameworkProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * Kept so each get() queries the component at call time; nothing returned by it is stored
     * here.
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    FrameworkProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null-rejecting delegation as FrameworkProvider, over appComponent.gson().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also fed to the model and the presenter; delegates to appComponent.application().
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appComponent.rxErrorHandler(); a null result is rejected.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appComponent.imageLoader() on each get(); a null result throws
   * NullPointerException before reaching the presenter.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appComponent.appManager(); a null result is rejected.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
