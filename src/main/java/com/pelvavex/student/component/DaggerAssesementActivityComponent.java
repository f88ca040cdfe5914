/*
 * Builds and holds the object graph that injects AssesementActivity. A Builder takes an
 * AssessmentDetailModule and an AppComponent, and build() refuses to go on without either.
 * initialize() chains Providers once: AppComponent adapters feed an AssessmentModel2, the module
 * exposes it as the AssessmentDetailContract model and supplies the view, and those, with more
 * AppComponent objects, feed an AssessmentPresenter3 that is written into the activity. Objects
 * are made lazily on inject(), and the memoized links keep one instance of each per component.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.AssessmentDetailModule;
import com.pelvavex.student.di.module.AssessmentDetailModule_ProvideViewFactory;
import com.pelvavex.student.di.module.ProvideTertiaryAFactory;
import com.pelvavex.student.mvp.contract.AssessmentDetailContract;
import com.pelvavex.student.mvp.model.AssessmentModel2;
import com.pelvavex.student.mvp.model.LoginModelFactory2;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter3;
import com.pelvavex.student.mvp.presenter.AssessmentDetailPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.AssesementActivity;
import com.pelvavex.student.mvp.ui.activity.AssesementActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires AssesementActivity from AssessmentDetailModule and the dependency component. The implemented interface is
 * AssesementComponent, which is what build() returns.
 */
public final class DaggerAssesementActivityComponent implements AssesementComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized: the first get() creates the AssessmentModel2 from the repository manager, Gson and
   * Application adapters, and later calls return that object.
   */
  private Provider<AssessmentModel2> assesementModelProvider;

  /**
   * AssessmentModel2 exposed as AssessmentDetailContract.AssessmentDetailModel by the module;
   * memoized, so the module method runs at most once per component.
   */
  private Provider<AssessmentDetailContract.AssessmentDetailModel> assesementModelBindingProvider;

  /**
   * View binding from the module alone; memoized, so the module is asked for the view once per
   * component.
   */
  private Provider<AssessmentDetailContract.AssessmentDetailView> assesementViewBindingProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Memoized presenter: two inject() calls on one component give both activities the same
   * AssessmentPresenter3 and thus the same view binding.
   */
  private Provider<AssessmentPresenter3> assesementPresenterProvider;

  /**
   * Writes the presenter into the activity, so it is assigned after assesementPresenterProvider
   * exists.
   */
  private MembersInjector<AssesementActivity> assesementActivityMembersInjector;

  /**
   * The assert only runs with JVM assertions on; the private constructor is reached only through
   * Builder.build(), which has already checked its inputs.
   */
  private DaggerAssesementActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order is load-bearing: factories capture the provider references passed to them, so a field
   * used before its assignment would be captured as null. Nothing is fetched from AppComponent
   * while wiring.
   */
  private void initialize(final Builder builder) {  
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // MembersInjectors.noOp() means the created model gets no member injection after construction;
    // the presenter factory is given the same.
    this.assesementModelProvider = DoubleCheck.provider(LoginModelFactory2.create(MembersInjectors.noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
    this.assesementModelBindingProvider = DoubleCheck.provider(ProvideTertiaryAFactory.create(builder.assesementModule, assesementModelProvider));
    this.assesementViewBindingProvider = DoubleCheck.provider(AssessmentDetailModule_ProvideViewFactory.create(builder.assesementModule));
    // These adapters are wired after the model chain because only the presenter factory takes
    // them.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.assesementPresenterProvider = DoubleCheck.provider(AssessmentDetailPresenterFactory.create(MembersInjectors.noOp(), assesementModelBindingProvider, assesementViewBindingProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.assesementActivityMembersInjector = AssesementActivityMembersInjector.create(assesementPresenterProvider);
  }

  @Override
  public void inject(AssesementActivity assesementActivity) {  
    assesementActivityMembersInjector.injectMembers(assesementActivity);
  }

  /**
   * Setters overwrite earlier values, and each build() call returns a new component with its own
   * memoized graph over the same module and AppComponent.
   */
  public static final class Builder {
    private AssessmentDetailModule assesementModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {  
    }

    /**
     * AssessmentDetailModule is checked first, so with both inputs unset the error names the
     * module.
     */
    public AssesementComponent build() {  
      if (assesementModule == null) {
        throw new IllegalStateException(AssessmentDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssesementActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException here at once instead of leaving build() to
     * report it.
     */
    public Builder setAssesementModule(AssessmentDetailModule assesementModule) {  
      this.assesementModule = Preconditions.checkNotNull(assesementModule);
      return this;
    }

    /**
     * Same null rule; every adapter class below reads from this object.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter over appComponent.repositoryManager(). It rechecks for null on every call.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public com.jess.arms.integration.IRepositoryManager get() {  
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Not memoized, so each get() calls appComponent.gson() again and returns whatever AppComponent
   * gives.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public Gson get() {  
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Used by both the model factory and the presenter factory, each through its own
   * appComponent.application() call.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public Application get() {  
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Adapter over appComponent.rxErrorHandler(). A null return is turned into NullPointerException with the
   * message shown.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Passes the image loader straight to the presenter factory with no caching of its own.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public ImageLoader get() {  
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Last input to the presenter factory; like the other adapters, it does not memoize.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public com.jess.arms.integration.AppManager get() {  
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      }
    }
}
