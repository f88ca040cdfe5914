/*
 * Assembles the dependency graph that gives VideoLiveTestFragment its TrainingPresenter. The
 * Builder collects a ViewModule and an AppComponent. initialize then wraps AppComponent services
 * in small providers and feeds three of them into a cached SpecialModel. ViewModule turns that
 * model into the TrainingModel and also supplies the TrainingView, and these are combined with
 * four AppComponent services into a cached presenter. inject hands that presenter to the fragment
 * through its members injector. Providers are wired once at construction, but no model or
 * presenter is built until the first injection asks for one.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ViewModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ViewModule_ProvideViewFactory;
import com.pelvavex.student.di.module.ViewModule;
import com.pelvavex.student.mvp.model.SpecialModel;
import com.pelvavex.student.mvp.model.SpecialModelFactory;
import com.pelvavex.student.mvp.presenter.TrainingPresenter;
import com.pelvavex.student.mvp.presenter.TrainingPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.VideoLiveTestFragment;
import com.pelvavex.student.mvp.ui.fragment.VideoLiveTestFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FragmentComponent implements ProgressFragmentInjector {
  /**
   * Cached with DoubleCheck, so the first inject creates the TrainingPresenter and every later
   * inject through this component instance reuses it.
   */
  private Provider<TrainingPresenter> presenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SpecialModel> modelProvider;

  /**
   * Holds the TrainingModel that ViewModule derives from the cached SpecialModel; it is cached
   * too, so ViewModule's model method runs at most once per component.
   */
  private Provider<com.pelvavex.student.mvp.contract.TrainingContract.TrainingModel> presenterFactoryProvider;

  /**
   * Holds the TrainingView returned by ViewModule, cached once per component like the model.
   */
  private Provider<com.pelvavex.student.mvp.contract.TrainingContract.TrainingView> adapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<VideoLiveTestFragment> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or AppComponent.
   */
  private FragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters because each create call captures the provider fields passed to it. A field must
   * be assigned before any factory that takes it, so moving the presenter block above the model
   * block would wire it with null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model's inputs come from AppComponent; the noOp members injector means nothing beyond
    // the constructor arguments is injected into the model.
    this.modelProvider =
        DoubleCheck.provider(
            SpecialModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    this.presenterFactoryProvider =
        DoubleCheck.provider(
            ViewModule_ProvideModelFactory.create(builder.fragmentModule, modelProvider));
    this.adapterProvider =
        DoubleCheck.provider(ViewModule_ProvideViewFactory.create(builder.fragmentModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is the same wrapper already given to the model, so no second adapter
    // over AppComponent is made.
    this.presenterProvider =
        DoubleCheck.provider(
            TrainingPresenterFactory.create(
                MembersInjectors.noOp(),
                presenterFactoryProvider,
                adapterProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.fragmentMembersInjector = VideoLiveTestFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(VideoLiveTestFragment videoLiveFragment) {
    // All fragments injected through this component share one presenter; a fragment that needs its
    // own must be injected by a component from a fresh builder() call.
    fragmentMembersInjector.injectMembers(videoLiveFragment);
  }

  /**
   * Each setter rejects null at once with a NullPointerException, and setting a value twice keeps
   * the last one.
   */
  public static final class Builder {
    private ViewModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder fragmentModule(ViewModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the injector interface. A missing ViewModule is reported before a missing
     * AppComponent, each as an IllegalStateException.
     */
    public ProgressFragmentInjector build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponent(this);
    }
  }

  /**
   * Adapts AppComponent.gson() to a Provider. The component is queried on each get rather than
   * once, and a null reply becomes a NullPointerException carrying the message below.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }


    public Gson provideGson() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and the presenter; it queries AppComponent.application() on each get with
   * the same null check.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }


    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter; rxErrorHandler() is called per get and must not return null.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }


    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Presenter-only input with the same per-get lookup and null check as the other adapters.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }


    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model, so it is needed only when the cached model is built.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideRepositoryManager();
    }


    public IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Presenter-only adapter over appManager(), null-checked on each get like its siblings.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideAppManager();
    }


    public AppManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
