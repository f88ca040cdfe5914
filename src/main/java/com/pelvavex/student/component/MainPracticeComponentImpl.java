/*
 * Builds the object graph for MainPracticeFragment and injects two fields into it: an
 * AssessmentPresenter2 and an array of BaseFragment. The Builder must receive a SubjectListModule
 * and an AppComponent before build() creates the component. initialize() then connects providers
 * in dependency order. AppComponent adapters feed the HomeModel factory, and the module turns that
 * model into the contract model and supplies the view and the fragment array. Every factory-backed
 * provider is wrapped in DoubleCheck, so each object exists once per component and is shared by
 * every fragment that inject() receives.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SubjectListModule;
import com.pelvavex.student.di.module.SubjectListModule_ProvideFragmentsFactory;
import com.pelvavex.student.di.module.SubjectListModule_ProvideModelFactory;
import com.pelvavex.student.di.module.SubjectListModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.HomeContract;
import com.pelvavex.student.mvp.model.HomeModel;
import com.pelvavex.student.mvp.model.HomeModelFactory;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter2;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.MainPracticeFragment;
import com.pelvavex.student.mvp.ui.fragment.MainPracticeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPracticeComponentImpl implements MainPracticeFragmentInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The first get() constructs the HomeModel; later calls on this component reuse it.
   */
  private Provider<HomeModel> model;

  private Provider<HomeContract.HomeModel> service;

  private Provider<HomeContract.HomeView> dataService;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Built lazily from service, dataService and the four AppComponent adapters, then cached for the
   * life of this component.
   */
  private Provider<AssessmentPresenter2> presenter;

  /**
   * The array comes from SubjectListModule with no graph inputs, and is cached so all injected
   * fragments receive the same array object.
   */
  private Provider<com.jess.arms.base.BaseFragment[]> fragments;

  private MembersInjector<MainPracticeFragment> injector;

  private MainPracticeComponentImpl(Builder builder) {
    // Only build() reaches this private constructor; the assert is checked only when JVM
    // assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create() captures the provider values
   * present at that moment. Moving, for example, the presenter assignment above service would hand
   * its factory a null provider. The plain AppComponent adapters do no caching of their own.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // The no-op members injector leaves the model's fields alone after construction; its inputs
    // come only from the three providers.
    this.model =
        DoubleCheck.provider(
            HomeModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module maps the cached HomeModel to the HomeContract model type; the DoubleCheck keeps
    // that result single per component.
    this.service =
        DoubleCheck.provider(
            SubjectListModule_ProvideModelFactory.create(builder.mainPracticeModule, model));

    this.dataService =
        DoubleCheck.provider(SubjectListModule_ProvideViewFactory.create(builder.mainPracticeModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // AssessmentPresenter_Factory yields the AssessmentPresenter2 stored here, built from the
    // contract model, view and the shared AppComponent services.
    this.presenter =
        DoubleCheck.provider(
            AssessmentPresenter_Factory.create(
                MembersInjectors.noOp(),
                service,
                dataService,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.fragments =
        DoubleCheck.provider(SubjectListModule_ProvideFragmentsFactory.create(builder.mainPracticeModule));

    // Takes both cached providers, so the fragments provider must be assigned before this line
    // just as the presenter is.
    this.injector =
        MainPracticeFragment_MembersInjector.create(presenter, fragments);
  }

  @Override
  public void inject(MainPracticeFragment fragment) {
    // Sets the presenter and fragment array on the given fragment; both are created on the first
    // call and reused after.
    injector.injectMembers(fragment);
  }

  /**
   * Holds the two required inputs until build(); nothing is validated for completeness until
   * build() runs.
   */
  public static final class Builder {
    private com.pelvavex.student.di.module.SubjectListModule mainPracticeModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * SubjectListModule is checked before AppComponent, so the first missing input named in the
     * IllegalStateException is always the module when both are absent.
     */
    public MainPracticeFragmentInjector build() {
      if (mainPracticeModule == null) {
        throw new IllegalStateException(com.pelvavex.student.di.module.SubjectListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainPracticeComponentImpl(this);
    }

    /**
     * Throws a NullPointerException at once for null, which keeps build()'s null check meaning
     * "never set"; calling it twice keeps the last module.
     */
    public Builder setMainPracticeModule(SubjectListModule mainPracticeModule) {
      this.mainPracticeModule = Preconditions.checkNotNull(mainPracticeModule);
      return this;
    }

    /**
     * Same immediate null rejection as the module setter; the AppComponent stored here backs all
     * six adapter providers.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls the AppComponent afresh and turns a null result into a NullPointerException
   * carrying the given message.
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

  /**
   * Used only by the HomeModel factory, and reached once because that factory's result is cached.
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
   * Shared by the model and presenter factories, so both read the Application through the same
   * AppComponent call.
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
   * Forwards to the AppComponent's image loader with the same null check; only the presenter
   * factory consumes it.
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
   * Last of the adapters; like the others it holds only the AppComponent reference and caches
   * nothing.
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
