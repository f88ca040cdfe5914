/*
 * Builds the object graph that gives QuestionExerciseActivity a CodeCheckPresenter. Builder takes
 * a ScoreModule and an AppComponent, and build() refuses to go on until both are present. The
 * private constructor calls initialize once, and it links AppComponent-backed providers into a
 * SchoolModel, then the ScoreContract model and view, then the presenter. inject() hands the
 * activity to a members injector that reads the presenter from this chain, and the nested Provider
 * classes turn AppComponent accessors into providers that reject null.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideQuestionExerciseModelFactory;
import com.pelvavex.student.di.module.ProvideQuestionExerciseViewFactory;
import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.mvp.contract.ScoreContract;
import com.pelvavex.student.mvp.model.SchoolModel;
import com.pelvavex.student.mvp.model.SchoolModelFactory;
import com.pelvavex.student.mvp.presenter.CodeCheckPresenter;
import com.pelvavex.student.mvp.presenter.CodeCheckPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerQuestionExerciseComponent implements QuestionExerciseActivityInjector {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  /**
   * DoubleCheck makes this a lazily created SchoolModel that is shared by everything in this one
   * component instance.
   */
  private Provider<SchoolModel> model;

  /**
   * Supplies the ScoreContract.ScoreModel that the ScoreModule factory derives from the
   * SchoolModel; it becomes the presenter's model argument.
   */
  private Provider<ScoreContract.ScoreModel> presenterFactory;

  private Provider<ScoreContract.ScoreView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * Cached through DoubleCheck, so repeated inject() calls on this component instance reuse a
   * single CodeCheckPresenter.
   */
  private Provider<CodeCheckPresenter> presenter;

  private MembersInjector<QuestionExerciseActivity> activityInjector;

  private DaggerQuestionExerciseComponent(Builder builder) {  
    // Evaluated only with JVM assertions on; the sole caller, build(), passes this, so it cannot
    // be null there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  // Wires the app-level providers into the scoped model, contract and presenter providers.
  private void initialize(final Builder builder) {  
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Factories capture the provider references given to create, so repositoryManager, gson and
    // application have to be set first; moving this line up would capture nulls.
    this.model = DoubleCheck.provider(SchoolModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));
    this.presenterFactory = DoubleCheck.provider(ProvideQuestionExerciseModelFactory.create(builder.dataModule, model));
    this.view = DoubleCheck.provider(ProvideQuestionExerciseViewFactory.create(builder.dataModule));
    this.errorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // The model, view and contract model are cached, while errorHandler, imageLoader and
    // appManager delegate to AppComponent on each read.
    this.presenter = DoubleCheck.provider(
        CodeCheckPresenterFactory.create(
            MembersInjectors.noOp(),
            presenterFactory,
            view,
            errorHandler,
            application,
            imageLoader,
            appManager));
    this.activityInjector = QuestionExerciseActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(QuestionExerciseActivity activity) {  
    // The injector supplies the one cached presenter, so activities injected through the same
    // component share it.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ScoreModule dataModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * For example, builder().setDataModule(m).build() throws IllegalStateException
     * "com.jess.arms.di.component.AppComponent must be set", since appComponent was never
     * assigned.
     */
    public QuestionExerciseActivityInjector build() {  
      if (dataModule == null) {
        throw new IllegalStateException(ScoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder's fields are read only here, through initialize, so later setter calls leave
      // this component unchanged; each build() yields an independent graph with empty caches.
      return new DaggerQuestionExerciseComponent(this);
    }

    public Builder setDataModule(ScoreModule dataModule) {  
      // A null module is rejected at once with NullPointerException; a repeated call simply
      // overwrites the earlier value.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {  
      // This throws NullPointerException with the message below when appComponent.repositoryManager() returns
      // null.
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
      // Asks appComponent.gson() on each get() without caching, so the result reflects what
      // AppComponent returns at that moment, and null fails with NullPointerException.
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
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {  
      // Not wrapped in DoubleCheck, so every read reaches AppComponent again.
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
      // Passed as the last argument of the presenter factory.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
