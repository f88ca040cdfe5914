/*
 * Assembles and injects the dependencies of a ScratchPagerActivity. A Builder from createBuilder
 * must receive a ClassListModule and an AppComponent before build constructs the component and
 * runs initialize. initialize links app-wide services through an ExamModel into the module's
 * ClassListModel and ClassListView bindings, and then into an OptionPresenter provider. inject
 * uses a members injector built on that provider to fill the activity. The two Builder inputs
 * reach every provider created here, so build refuses to proceed without either of them.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideScratchPagerActivityModelFactory;
import com.pelvavex.student.di.module.ProvideScratchPagerActivityViewFactory;
import com.pelvavex.student.di.module.ClassListModule;
import com.pelvavex.student.mvp.contract.ClassListContract;
import com.pelvavex.student.mvp.model.ExamModel;
import com.pelvavex.student.mvp.model.ExamModelFactory;
import com.pelvavex.student.mvp.presenter.OptionPresenter;
import com.pelvavex.student.mvp.presenter.OptionPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ScratchPagerActivity;
import com.pelvavex.student.mvp.ui.activity.ScratchPagerActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScratchPagerActivityComponent implements ScratchPagerActivityInjector {
  /**
   * These fields receive their providers once in initialize and are not reassigned later, so the
   * component's graph is settled at build time.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<ExamModel> model;

  /**
   * The field named presenter holds ClassListContract.ClassListModel, and presenterHelper holds
   * ClassListContract.ClassListView.
   */
  private Provider<ClassListContract.ClassListModel> presenter;

  private Provider<ClassListContract.ClassListView> presenterHelper;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<OptionPresenter> presenterProvider;

  private MembersInjector<ScratchPagerActivity> injector;

  /**
   * Only Builder.build invokes this, after both null checks, and the assert takes effect only when
   * assertions are enabled.
   */
  private ScratchPagerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Creation order mirrors dependencies: model precedes presenter, and presenterProvider follows
   * all six values it consumes. appComponent is not queried during this method, because the
   * wrapper providers below call it only inside get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first ExamModel, so later requests in this component reuse it. The
    // injector from MembersInjectors.noOp() does nothing.
    this.model =
        DoubleCheck.provider(ExamModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    this.presenter = DoubleCheck.provider(ProvideScratchPagerActivityModelFactory.create(builder.module, model));

    // Built from the module alone, without any app service.
    this.presenterHelper = DoubleCheck.provider(ProvideScratchPagerActivityViewFactory.create(builder.module));

    // Not cached: each get() on these three providers calls appComponent again, as do
    // repositoryManager, gson and application.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // DoubleCheck holds one OptionPresenter for the lifetime of this component, so repeated inject
    // calls on it can share that presenter, while a component from another Builder gets a separate
    // one.
    this.presenterProvider =
        DoubleCheck.provider(OptionPresenterFactory.create(MembersInjectors.noOp(), presenter, presenterHelper,
                errorHandler, application, imageLoader, appManager));

    this.injector = ScratchPagerActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector set up at the end of initialize. The private constructor guarantees
   * that initialize ran before any call here.
   */
  @Override
  public void inject(ScratchPagerActivity scratchPagerActivity) {
    injector.injectMembers(scratchPagerActivity);
  }

  /**
   * Accumulates the module and app component for build. Its constructor is private, leaving
   * createBuilder as the only way to create one.
   */
  public static final class Builder {
    private ClassListModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the appComponent check, so with both unset the message names
     * ClassListModule. Each successful call returns a distinct component.
     */
    public ScratchPagerActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ClassListModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ScratchPagerActivityComponent(this);
    }

    /**
     * Throws NullPointerException immediately on null instead of deferring to build. Calling it
     * again replaces the stored module.
     */
    public Builder setModule(ClassListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * If appComponent.repositoryManager() returns null, the NullPointerException appears on first request rather
   * than at build().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Called on every get() with no stored result, and the string below becomes the exception
      // message when the accessor returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other five wrappers here, this keeps only the AppComponent and forwards each get() to
   * one accessor, turning a null into a NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
