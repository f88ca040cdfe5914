/*
 * Supplies a TaskDetailActivity with a TaskDetailPresenter built from a SeptenaryModule and an
 * AppComponent. The Builder must receive both before build(), which then constructs the component
 * and runs initialize. initialize chains providers in dependency order: AppComponent delegates
 * feed an ArticleModel, which the module adapts to LayoutContract.LayoutModel. That model, the
 * module's LayoutView and more AppComponent delegates build the presenter. The ArticleModel,
 * module outputs and presenter are each made on first request and then reused for as long as this
 * component lives.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideSeptenaryAFactory;
import com.pelvavex.student.di.module.ProvideSeptenaryBFactory;
import com.pelvavex.student.di.module.SeptenaryModule;
import com.pelvavex.student.mvp.contract.LayoutContract;
import com.pelvavex.student.mvp.model.ArticleModel;
import com.pelvavex.student.mvp.model.ArticleModelFactory;
import com.pelvavex.student.mvp.presenter.TaskDetailPresenter;
import com.pelvavex.student.mvp.presenter.TaskDetailPresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.TaskDetailActivity;
import com.pelvavex.student.mvp.ui.activity.TaskDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTaskDetailComponent implements TaskDetailActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ArticleModel> modelProvider;

  private Provider<LayoutContract.LayoutModel> provideModelProvider;

  private Provider<LayoutContract.LayoutView> provideViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TaskDetailPresenter> taskDetailPresenterProvider;

  private MembersInjector<TaskDetailActivity> taskDetailActivityMembersInjector;

  private DaggerTaskDetailComponent(Builder builder) {
    // Only evaluated with assertions enabled, and build() never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is given the provider fields as they stand at that moment, so these assignments
   * must run top to bottom as written.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first ArticleModel, and noOp() skips member injection on it. The
    // three inputs are pulled from the AppComponent delegates when the model is first needed.
    this.modelProvider =
        DoubleCheck.provider(
            ArticleModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module wraps the cached ArticleModel as a LayoutContract.LayoutModel. The DoubleCheck
    // layer keeps the module method from running more than once.
    this.provideModelProvider =
        DoubleCheck.provider(ProvideSeptenaryAFactory.create(builder.taskDetailModule, modelProvider));

    // Depends only on the module, so the module must carry the LayoutView it is meant to return.
    this.provideViewProvider =
        DoubleCheck.provider(ProvideSeptenaryBFactory.create(builder.taskDetailModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Arguments follow TaskDetailPresenter_Factory's parameter order: model, view, error handler,
    // application, image loader, app manager.
    this.taskDetailPresenterProvider =
        DoubleCheck.provider(
            TaskDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideModelProvider,
                provideViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Binds the cached presenter provider into the activity's injector, which reads it on each
    // injection.
    this.taskDetailActivityMembersInjector =
        TaskDetailActivityMembersInjector.create(taskDetailPresenterProvider);
  }

  /**
   * Every activity injected through this component receives the same TaskDetailPresenter instance.
   */
  @Override
  public void inject(TaskDetailActivity instance) {
    taskDetailActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private SeptenaryModule taskDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With neither dependency set, the error names SeptenaryModule, because that check runs first.
     * Example: taskDetailModule(m).appComponent(c).build() succeeds, while omitting
     * appComponent(c) throws IllegalStateException.
     */
    public TaskDetailActivityInjector build() {
      if (taskDetailModule == null) {
        throw new IllegalStateException(SeptenaryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailComponent(this);
    }

    /**
     * Null throws NullPointerException here, and a later call replaces the stored module.
     */
    public Builder taskDetailModule(SeptenaryModule taskDetailModule) {
      this.taskDetailModule = Preconditions.checkNotNull(taskDetailModule);
      return this;
    }

    /**
     * Null throws NullPointerException here, and a later call replaces the stored AppComponent.
     */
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
     * Fails fast with NullPointerException and the shown message when the AppComponent yields
     * null.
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

    /**
     * Nothing is cached here; each get() asks the AppComponent again.
     */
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
     * Nothing is cached here; each get() asks the AppComponent again.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
