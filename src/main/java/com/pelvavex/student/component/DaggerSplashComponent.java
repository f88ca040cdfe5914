/*
 * Builds the object graph that gives SplashActivity its presenter. A SplashComponentBuilder
 * collects a SplashModule and an AppComponent, and build() rejects either one if it is missing.
 * initialize() then chains providers: AppComponent lookups feed a cached FileModel, the module
 * turns that model into the contract model and supplies the view, and those two plus four more
 * AppComponent objects feed a cached ExercisePresenter2. inject() passes that presenter to the
 * activity through the generated members injector.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideSplashModelFactory;
import com.pelvavex.student.di.module.ProvideSplashViewFactory;
import com.pelvavex.student.di.module.SplashModule;
import com.pelvavex.student.mvp.contract.TopicContract;
import com.pelvavex.student.mvp.model.FileModel;
import com.pelvavex.student.mvp.model.FileModelFactory;
import com.pelvavex.student.mvp.presenter.ExercisePresenter2;
import com.pelvavex.student.mvp.presenter.ExercisePresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;
import com.pelvavex.student.mvp.ui.activity.SplashActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects SplashActivity to an ExercisePresenter2. App-wide objects come from the AppComponent component,
 * the contract's model and view come from SplashModule, and the presenter is built from both. Each
 * build() call gives a separate instance with its own providers.
 */
public final class DaggerSplashComponent implements SplashActivityInjector {
  /**
   * Together with gsonProvider and applicationProvider, this is one of the three inputs to the
   * FileModel factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Used by both the FileModel factory and the presenter factory, so both go through the same
   * AppComponent application lookup.
   */
  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck creates the FileModel on the first get() and returns that same instance for the
   * rest of this component's life.
   */
  private Provider<FileModel> splashModelProvider;

  /**
   * Holds the TopicContract.TopicModel that splashModule builds from the cached FileModel. It is
   * the presenter factory's first provider argument.
   */
  private Provider<TopicContract.TopicModel> splashViewProvider;

  /**
   * Holds the TopicContract.TopicView, which the module produces from no other provider.
   */
  private Provider<TopicContract.TopicView> splashContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appDelegateProvider;

  /**
   * Cached, so every SplashActivity injected through one component instance draws on a single
   * ExercisePresenter2.
   */
  private Provider<ExercisePresenter2> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityInjector;

  /**
   * Private, so the only way to create the component is builder().build(), which has already
   * checked both inputs.
   */
  private DaggerSplashComponent(SplashComponentBuilder builder) {
    // Runs only when assertions are enabled. Otherwise a null builder fails at the first builder
    // field read in initialize().
    assert builder != null;
    initialize(builder);
  }

  public static SplashComponentBuilder builder() {
    return new SplashComponentBuilder();
  }

  /**
   * Order matters: each create() call receives the current value of the provider fields passed to
   * it. A provider must therefore be assigned before any factory that takes it, or that factory
   * would capture null.
   */
  private void initialize(final SplashComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // noOp() means the new FileModel gets no member injection after its constructor runs.
    this.splashModelProvider =
        DoubleCheck.provider(FileModelFactory.create(MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    this.splashViewProvider =
        DoubleCheck.provider(ProvideSplashModelFactory.create(builder.splashModule, splashModelProvider));

    this.splashContractProvider =
        DoubleCheck.provider(ProvideSplashViewFactory.create(builder.splashModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appDelegateProvider =
        new AppDelegateProvider(builder.appComponent);

    // Arguments are positional and follow ExercisePresenterFactory2.create's parameter order: the
    // module's model, the module's view, then four AppComponent providers.
    this.splashPresenterProvider =
        DoubleCheck.provider(ExercisePresenterFactory2.create(
            MembersInjectors.noOp(),
            splashViewProvider,
            splashContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appDelegateProvider));

    // Assigned last because it needs the finished presenter provider.
    this.splashActivityInjector =
        SplashActivityMembersInjector.create(splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    // The members injector was built from the cached presenter provider alone, so any presenter it
    // supplies is this component's single instance.
    splashActivityInjector.injectMembers(activity);
  }

  /**
   * Each wrapper keeps only the AppComponent reference and asks it again on every get(). It returns
   * whatever the matching AppComponent method returns at that moment. The five wrappers below follow the
   * same pattern.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Throws NullPointerException with this message if AppComponent returns null. A missing
      // app-wide object therefore fails when it is first requested, not when the component is
      // built.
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
    /**
     * The AppComponent whose appManager() each get() calls.
     */
    private final AppComponent appDelegate;

    AppDelegateProvider(AppComponent appComponent) {
      this.appDelegate = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appDelegate.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters return this for chaining. build() does not clear the fields, so the same builder can
   * build again with the same inputs.
   */
  public static final class SplashComponentBuilder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private SplashComponentBuilder() {}

    /**
     * The module is checked first, so if neither input is set the exception names SplashModule.
     * The return type is the injector interface, not this concrete class.
     */
    public SplashActivityInjector build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public SplashComponentBuilder splashModule(SplashModule splashModule) {
      // A null module throws NullPointerException here, not at build(). Calling the setter again
      // replaces the earlier module.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public SplashComponentBuilder appComponent(AppComponent appComponent) {
      // Follows the same null rule as splashModule(), and build() uses the last value set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
