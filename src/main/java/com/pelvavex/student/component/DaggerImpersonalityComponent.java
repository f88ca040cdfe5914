/*
 * Builds the object graph for an ImpersonalityFragment. A QuestionModule and an AppComponent are
 * gathered by the Builder, and initialize() links providers in dependency order: AppComponent
 * adapters, then the memoised TaskModel, then the module's ReviewModel and ReviewView, then the
 * memoised ReviewPresenter. inject() hands the fragment to a members injector built over the
 * presenter provider. Objects are created lazily on the first inject(), and DoubleCheck keeps the
 * model, view and presenter for the life of the component.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.QuestionModule;
import com.pelvavex.student.di.module.QuestionModule_ProvideModelFactory;
import com.pelvavex.student.di.module.QuestionModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.ReviewContract;
import com.pelvavex.student.mvp.model.TaskModelFactory;
import com.pelvavex.student.mvp.model.TaskModel;
import com.pelvavex.student.mvp.presenter.ReviewPresenter;
import com.pelvavex.student.mvp.presenter.ReviewPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.ImpersonalityFragment;
import com.pelvavex.student.mvp.ui.fragment.ImpersonalityFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerImpersonalityComponent implements ImpersonalityFragmentInjector {
  private Provider<Application> applicationProvider;

  /**
   * Memoised TaskModel. Its only consumer is the module's model factory, which turns it into the
   * ReviewContract model handed to the presenter.
   */
  private Provider<TaskModel> modelProvider;

  private Provider<ReviewContract.ReviewModel> serviceProvider;

  /**
   * Comes from QuestionModule alone and is kept after the first get(), so the presenter and any
   * later requests share one view reference.
   */
  private Provider<ReviewContract.ReviewView> dataProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Returns the AppComponent's AppManager on each call, with no caching.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<ReviewPresenter> presenterProvider;

  private MembersInjector<ImpersonalityFragment> impersonalityFragmentMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private DaggerImpersonalityComponent(Builder builder) {
    // Only checked with assertions enabled; the constructor is private and reached only through
    // build(this).
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    // Usage: builder().module(q).appComponent(c).build(), which yields an
    // ImpersonalityFragmentInjector.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters come first because TaskModelFactory.create captures frameworkProvider,
    // gsonProvider and applicationProvider by reference. Moving these lines later would hand it
    // nulls.
    this.frameworkProvider = new FrameworkObjectProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // No members are injected into the TaskModel after construction (noOp()). Example: the first
    // presenter request pulls the repository manager, Gson and Application once to build the
    // model, and later requests get the stored instance.
    this.modelProvider =
        DoubleCheck.provider(
            TaskModelFactory.create(
                MembersInjectors.noOp(), frameworkProvider, gsonProvider, applicationProvider));

    // Depends on modelProvider already being assigned; the module receives the memoised TaskModel,
    // and its result is memoised in turn.
    this.serviceProvider =
        DoubleCheck.provider(
            QuestionModule_ProvideModelFactory.create(builder.module, modelProvider));

    this.dataProvider =
        DoubleCheck.provider(QuestionModule_ProvideViewFactory.create(builder.module));

    // These three adapters feed only the presenter factory, and each get() on them goes back to
    // the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Memoised: repeated inject() calls on one component give every fragment the same
    // ReviewPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            ReviewPresenterFactory.create(
                MembersInjectors.noOp(),
                serviceProvider,
                dataProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    // Built last because it needs the finished presenterProvider.
    this.impersonalityFragmentMembersInjector =
        ImpersonalityFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ImpersonalityFragment fragment) {
    // Injects this fragment's members; nothing is created before this first call.
    impersonalityFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QuestionModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input, checking the module before
     * the AppComponent. A successful call returns a new component each time.
     */
    public ImpersonalityFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImpersonalityComponent(this);
    }

    public Builder module(QuestionModule module) {
      // A null argument is rejected with NullPointerException at once rather than at build().
      // Calling this again overwrites the previous value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    /**
     * Holds the AppComponent; every adapter below reads from it only inside get().
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from appComponent.rxErrorHandler() becomes a NullPointerException carrying this message, so
      // get() never returns null; all adapters here follow this rule.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FrameworkObjectProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    FrameworkObjectProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
