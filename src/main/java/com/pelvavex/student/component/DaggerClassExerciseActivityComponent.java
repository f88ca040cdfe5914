/*
 * Wires a ClassExerciseActivity with a ClassExercisePresenter through Dagger providers. newBuilder
 * returns a Builder that needs a ClassExerciseModule and an AppComponent; build checks both and
 * constructs the component, whose initialize links the providers in dependency order. The nested
 * providers forward to the AppComponent for the repository manager, Gson, application, error
 * handler, image loader and app manager. ClassExerciseModel is made from the first three, the
 * module's factories produce the contract model and view, and the presenter factory joins all of
 * them. inject passes the activity to a members injector backed by the cached presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ClassExerciseModule;
import com.pelvavex.student.di.module.ExamProvideModelFactory;
import com.pelvavex.student.di.module.ExamProvideViewFactory;
import com.pelvavex.student.mvp.contract.ClassExerciseContract;
import com.pelvavex.student.mvp.model.ClassExerciseModel;
import com.pelvavex.student.mvp.model.ClassExerciseModel_Factory;
import com.pelvavex.student.mvp.presenter.ClassExercisePresenter;
import com.pelvavex.student.mvp.presenter.ClassExercisePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ClassExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ClassExerciseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements ClassExerciseActivityInjector; cached instances live as long as this component, so
 * two built components hold separate models and presenters.
 */
public final class DaggerClassExerciseActivityComponent implements ClassExerciseActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck caches the ClassExerciseModel: the first get() creates it and later calls return
   * the same object.
   */
  private Provider<ClassExerciseModel> modelProvider;

  /**
   * Also cached, so the presenter and any other user of this binding share one contract model per
   * component.
   */
  private Provider<ClassExerciseContract.ClassExerciseModel> contractModelProvider;

  /**
   * Built from the module alone and cached after the first get().
   */
  private Provider<ClassExerciseContract.ClassExerciseView> contractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extrasProvider;

  /**
   * Cached presenter, so repeated inject calls on this component receive one shared
   * ClassExercisePresenter.
   */
  private Provider<ClassExercisePresenter> presenterProvider;

  private MembersInjector<ClassExerciseActivity> injector;

  private DaggerClassExerciseActivityComponent(Builder builder) {
    // Checked only with assertions enabled; the private constructor is reached only from build,
    // which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when called, so a field must be
   * assigned before any line that passes it; reordering could pass null providers into the model
   * or presenter factories.
   */
  private void initialize(final Builder builder) {

    // Plain delegating providers, not cached: each get() asks the AppComponent again.
    this.frameworkProvider = new FrameworkProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The no-op members injector means the model receives only its three constructor dependencies.
    this.modelProvider = DoubleCheck.provider(ClassExerciseModel_Factory.create(MembersInjectors.<ClassExerciseModel>noOp(), frameworkProvider, gsonProvider, applicationProvider));
    // ExamProvideViewFactory is given the module and the cached ClassExerciseModel provider and
    // yields the ClassExerciseContract.ClassExerciseModel binding.
    this.contractModelProvider = DoubleCheck.provider(ExamProvideViewFactory.create(builder.activityModule, modelProvider));
    // ExamProvideModelFactory takes only the module and yields the
    // ClassExerciseContract.ClassExerciseView binding.
    this.contractViewProvider = DoubleCheck.provider(ExamProvideModelFactory.create(builder.activityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // The factory expects the no-op injector, contract model, contract view and then the four
    // app-wide providers in this order; applicationProvider is shared with the model.
    this.presenterProvider = DoubleCheck.provider(ClassExercisePresenterFactory.create(MembersInjectors.<ClassExercisePresenter>noOp(), contractModelProvider, contractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, extrasProvider));
    // Created last since it needs the finished presenter provider; nothing is built until inject
    // is called.
    this.injector = ClassExerciseActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Fills the activity's fields through the members injector; the first call on this component
   * builds the presenter and later calls reuse it.
   */
  @Override
  public void inject(ClassExerciseActivity arg0) {
    injector.injectMembers(arg0);
  }

  /**
   * Fields stay null until their setters run; the setters may be chained in any order, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    private ClassExerciseModule activityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so if both are missing the message names
     * ClassExerciseModule; a setter given null throws earlier, so these checks catch only setters
     * never called.
     */
    public ClassExerciseActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ClassExerciseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassExerciseActivityComponent(this);
    }

    public Builder setActivityModule(ClassExerciseModule activityModule) {
      // A null argument throws NullPointerException here, at the call site, instead of later in
      // build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to appComponent.repositoryManager() on every get() and throws NullPointerException on a null result.
   */
  private static class FrameworkProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * Queried on every get(), so no result is held between calls.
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
   * Same pattern as FrameworkProvider, over appComponent.gson().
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
   * Shared by the model and the presenter factories; delegates to appComponent.application().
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
   * Delegates to appComponent.rxErrorHandler(); null is rejected.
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
   * Forwards to appComponent.imageLoader() on each get() and throws NullPointerException if that
   * returns null.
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
   * Delegates to appComponent.appManager(); null is rejected.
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
