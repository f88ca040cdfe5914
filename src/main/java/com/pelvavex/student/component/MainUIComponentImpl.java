/*
 * Assembles the objects MainUIFragment needs and injects three of them: a SimplePresenter3, a
 * BaseFragment array and a FragmentPagerAdapter. A Builder collects a PracticeTabModule and an
 * AppComponent, and build() refuses to proceed unless both were set. initialize() then chains
 * providers in dependency order. AppComponent adapters feed the ExamPaperModel factory,
 * ProvideModelFactory adapts that model to the DownloadContract model, and ProvideViewFactory
 * supplies the view. PracticeTabModule also supplies the fragment array and the pager adapter.
 * Because each factory is wrapped in DoubleCheck, one component hands the same instances to every
 * fragment it injects.
 */
package com.pelvavex.student.component;

import android.app.Application;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.PracticeTabModule;
import com.pelvavex.student.di.module.PracticeTabModule_ProvideAdapterFactory;
import com.pelvavex.student.di.module.PracticeTabModule_ProvideFragmentsFactory;
import com.pelvavex.student.di.module.ProvideModelFactory;
import com.pelvavex.student.di.module.ProvideViewFactory;
import com.pelvavex.student.mvp.contract.DownloadContract;
import com.pelvavex.student.mvp.model.ExamPaperModel;
import com.pelvavex.student.mvp.model.ExamPaperModelFactory;
import com.pelvavex.student.mvp.presenter.SimplePresenter3;
import com.pelvavex.student.mvp.presenter.SimplePresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.MainUIFragment;
import com.pelvavex.student.mvp.ui.fragment.MainUIFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainUIComponentImpl implements MainUIFragmentInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached: the ExamPaperModel is constructed on the first get() and reused for the rest of this
   * component's life.
   */
  private Provider<ExamPaperModel> model;

  private Provider<DownloadContract.DownloadModel> service;

  private Provider<DownloadContract.DownloadView> dataService;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Created once from the contract model, view and four AppComponent services, then reused.
   */
  private Provider<SimplePresenter3> presenter;

  /**
   * Supplied by PracticeTabModule with no graph inputs and cached, so repeated injections see the
   * same array object.
   */
  private Provider<com.jess.arms.base.BaseFragment[]> fragments;

  /**
   * Also from PracticeTabModule alone and cached per component; the adapter does not receive the
   * fragments provider through this graph.
   */
  private Provider<FragmentPagerAdapter> adapter;

  private MembersInjector<MainUIFragment> injector;

  private MainUIComponentImpl(Builder builder) {
    // Reached only through build(), which passes itself; the assert is evaluated only when JVM
    // assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() stores the provider objects it is given, so every provider must be assigned
   * before the factories that consume it. The presenter needs service and dataService, and the
   * injector needs presenter, fragments and adapter, which is why the injector comes last. The
   * AppComponent adapters forward each get() without caching.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // noOp() skips field injection on the new model, which receives the repository manager, Gson
    // and Application through its factory.
    this.model =
        DoubleCheck.provider(
            ExamPaperModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module wraps the cached ExamPaperModel as a DownloadContract model; DoubleCheck makes
    // that adapted object single per component.
    this.service =
        DoubleCheck.provider(ProvideModelFactory.create(builder.mainUIModule, model));

    this.dataService =
        DoubleCheck.provider(ProvideViewFactory.create(builder.mainUIModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // SimplePresenter_Factory produces the SimplePresenter3 held here; noOp() again means no field
    // injection on the presenter itself.
    this.presenter =
        DoubleCheck.provider(
            SimplePresenter_Factory.create(
                MembersInjectors.noOp(),
                service,
                dataService,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.fragments =
        DoubleCheck.provider(PracticeTabModule_ProvideFragmentsFactory.create(builder.mainUIModule));

    // Built independently of the fragments provider above, so their relative order here does not
    // matter.
    this.adapter =
        DoubleCheck.provider(PracticeTabModule_ProvideAdapterFactory.create(builder.mainUIModule));

    // All three providers must already be assigned, which is why this is the final step of
    // initialize().
    this.injector =
        MainUIFragment_MembersInjector.create(presenter, fragments, adapter);
  }

  @Override
  public void inject(MainUIFragment fragment) {
    // Sets presenter, fragment array and adapter on the fragment; each object is created on the
    // first call and shared afterwards.
    injector.injectMembers(fragment);
  }

  /**
   * Every build() call returns a new component with its own cached model, presenter, fragments and
   * adapter.
   */
  public static final class Builder {
    private com.pelvavex.student.di.module.PracticeTabModule mainUIModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent; calling build() with neither set throws
     * IllegalStateException naming PracticeTabModule.
     */
    public MainUIFragmentInjector build() {
      if (mainUIModule == null) {
        throw new IllegalStateException(com.pelvavex.student.di.module.PracticeTabModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainUIComponentImpl(this);
    }

    /**
     * Preconditions turns a null argument into an immediate NullPointerException, so a null in
     * build() only means the setter was skipped.
     */
    public Builder setMainUIModule(PracticeTabModule mainUIModule) {
      this.mainUIModule = Preconditions.checkNotNull(mainUIModule);
      return this;
    }

    /**
     * Same null rule; a later call overwrites the AppComponent stored earlier.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get(), with no caching, and fails with a NullPointerException
   * if it returns null.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Feeds both the model and presenter factories, so both obtain the Application from one
   * AppComponent.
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
   * Null-checked forwarding of the AppComponent's image loader; only the presenter factory takes
   * it.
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
   * The AppManager reaches only the presenter; like every adapter here it keeps nothing but the
   * AppComponent reference.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
