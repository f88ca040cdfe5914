/*
 * Builds the object graph for the answer card screen and uses it to inject AnswerCardActivity. The
 * Builder collects an AnswerCardModule and an AppComponent; build checks both and calls the
 * constructor, which runs initialize once. initialize chains providers: six adapters read app-wide
 * objects from AppComponent, ExerciseModelFactory turns three of them into an ExerciseModel, the
 * module exposes that model and its view, and AnswerCardPresenter_Factory combines these into the
 * presenter. inject then hands the activity to a members injector built on the presenter provider.
 */
package com.pelvavex.student.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.AnswerCardModule;
import com.pelvavex.student.di.module.AnswerCardModule_ProvideModelFactory;
import com.pelvavex.student.di.module.AnswerCardModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.contract.answercard.AnswerCardView;
import com.pelvavex.student.mvp.model.ExerciseModel;
import com.pelvavex.student.mvp.model.ExerciseModelFactory;
import com.pelvavex.student.mvp.presenter.AnswerCardPresenter;
import com.pelvavex.student.mvp.presenter.AnswerCardPresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.AnswerCardActivity;
import com.pelvavex.student.mvp.ui.activity.AnswerCardActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires AnswerCardPresenter into AnswerCardActivity. Model, view and presenter exist once per component instance; building a new component
 * makes new ones.
 */
public final class DaggerAnswerCardComponent implements AnswerCardActivityInjector {
  /**
   * This and the gson, application, rxErrorHandler, imageLoader and appManager providers are plain
   * adapters with no DoubleCheck, so every get asks AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached through DoubleCheck, so the first get builds one ExerciseModel and later gets return
   * that same object.
   */
  private Provider<ExerciseModel> modelProvider;

  /**
   * Also cached, and it wraps modelProvider, so it yields the same ExerciseModel object under the
   * contract type.
   */
  private Provider<ExerciseContract.ExerciseModel> provideModelProvider;

  /**
   * Cached; returns the view stored in the module for every get.
   */
  private Provider<AnswerCardView> provideViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Shared with the members injector and cached, so repeated inject calls on one component receive
   * one presenter.
   */
  private Provider<AnswerCardPresenter> presenterProvider;

  private MembersInjector<AnswerCardActivity> answerCardActivityMembersInjector;

  /**
   * Only build calls this, after its null checks, so builder is never null here; the assert runs
   * only with assertions enabled.
   */
  private DaggerAnswerCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set both inputs on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, so each provider below is created once per component; the
   * DoubleCheck wrappers put off real construction until the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned before the factories that take them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The noOp members injector means nothing is injected into the ExerciseModel after
    // construction. Example: the first get builds one ExerciseModel from the repository manager,
    // Gson and Application, and every later get returns it.
    this.modelProvider =
        DoubleCheck.provider(
            ExerciseModelFactory.create(
                MembersInjectors.<ExerciseModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    this.provideModelProvider =
        DoubleCheck.provider(AnswerCardModule_ProvideModelFactory.create(builder.module, modelProvider));

    // The view is fixed when the AnswerCardModule is constructed, so a new view needs a new module
    // and component.
    this.provideViewProvider = DoubleCheck.provider(AnswerCardModule_ProvideViewFactory.create(builder.module));

    // These three are only read when the presenter is first built, because presenterProvider
    // caches the presenter.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Argument order must match AnswerCardPresenter_Factory.create; applicationProvider goes to
    // both the model and the presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            AnswerCardPresenter_Factory.create(
                MembersInjectors.<AnswerCardPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Built after presenterProvider exists, since the injector keeps that provider.
    this.answerCardActivityMembersInjector = AnswerCardActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AnswerCardActivity activity) {
    // With one component, two activities injected would share the same presenter and view, since
    // both providers are cached.
    answerCardActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs until build; neither setter can store null.
   */
  public static final class Builder {
    private AnswerCardModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing; the module is checked first.
     */
    public AnswerCardActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(AnswerCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both inputs are set here; the builder is passed whole and read only during initialize.
      return new DaggerAnswerCardComponent(this);
    }

    public Builder answerCardModule(AnswerCardModule module) {
      // checkNotNull throws NullPointerException at once on a null module, so build's check only
      // catches a setter never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads AppComponent on every get and throws NullPointerException with the given message if it
   * returns null; the five providers below work the same way with other AppComponent methods.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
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

  /**
   * Used by both the model and the presenter factories, each of which reaches AppComponent through
   * it.
   */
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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
