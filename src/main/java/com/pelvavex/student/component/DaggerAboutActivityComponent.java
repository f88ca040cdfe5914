/*
 * Builds and holds the object graph that injects AboutActivity. A Builder collects a
 * ClassifyModule and an AppComponent, and build() refuses to go on without either. The constructor
 * then runs initialize() once to chain Providers: AppComponent adapters feed the UpdateInfoModel,
 * the module turns it into the UpdateContract model and view bindings, and those, with more
 * AppComponent objects, feed the UpdateInfoPresenter. Nothing is created during wiring; inject()
 * pulls the presenter through the chain on demand, and the memoized links keep one instance of
 * each per component.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ClassifyModule;
import com.pelvavex.student.di.module.ClassifyProvidePresenterFactory;
import com.pelvavex.student.di.module.HomeViewProvideFactory;
import com.pelvavex.student.mvp.contract.UpdateContract;
import com.pelvavex.student.mvp.model.SharedModelFactory;
import com.pelvavex.student.mvp.model.UpdateInfoModel;
import com.pelvavex.student.mvp.presenter.ChapterPresenterFactory;
import com.pelvavex.student.mvp.presenter.UpdateInfoPresenter;
import com.pelvavex.student.mvp.ui.activity.AboutActivity;
import com.pelvavex.student.mvp.ui.activity.AboutActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAboutActivityComponent implements AboutComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized with DoubleCheck: the first get() builds the UpdateInfoModel, and every later get()
   * returns that same object, even under concurrent first calls.
   */
  private Provider<UpdateInfoModel> aboutModelProvider;

  /**
   * The model seen through the UpdateContract interface, produced by the module from the memoized
   * UpdateInfoModel above; also memoized, so repeated get() calls return the module's first
   * answer.
   */
  private Provider<UpdateContract.UpdateModel> aboutModelBindingProvider;

  /**
   * View binding that needs only the module; memoized, so the module is asked for the view once
   * per component.
   */
  private Provider<UpdateContract.UpdateView> aboutViewBindingProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Memoized presenter: injecting two AboutActivity objects with one component hands both the same
   * UpdateInfoPresenter and, through it, the same view binding.
   */
  private Provider<UpdateInfoPresenter> aboutPresenterProvider;

  /**
   * Writes the presenter into the activity; it is assigned last because it needs
   * aboutPresenterProvider to exist.
   */
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  /**
   * The assert only runs with JVM assertions enabled; the constructor is private, so components
   * come only from Builder.build(), which has already checked its inputs.
   */
  private DaggerAboutActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider references at creation, so a
   * field assigned after its consumer would be handed over as null. No AppComponent object is
   * fetched here; each is requested only when some provider's get() runs.
   */
  private void initialize(final Builder builder) {  
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // MembersInjectors.noOp() means the new model gets no member injection after construction; the
    // presenter factory below is given the same.
    this.aboutModelProvider = DoubleCheck.provider(SharedModelFactory.create(MembersInjectors.noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
    this.aboutModelBindingProvider = DoubleCheck.provider(ClassifyProvidePresenterFactory.create(builder.aboutModule, aboutModelProvider));
    this.aboutViewBindingProvider = DoubleCheck.provider(HomeViewProvideFactory.create(builder.aboutModule));
    // These three adapters come after the model chain because only the presenter factory below
    // takes them.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.aboutPresenterProvider = DoubleCheck.provider(ChapterPresenterFactory.create(MembersInjectors.noOp(), aboutModelBindingProvider, aboutViewBindingProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.aboutActivityMembersInjector = AboutActivityMembersInjector.create(aboutPresenterProvider);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {  
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  /**
   * A setter called twice keeps the last value, and each build() call makes a new component with
   * its own memoized objects, sharing only the module and AppComponent references.
   */
  public static final class Builder {
    private ClassifyModule aboutModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {  
    }

    /**
     * ClassifyModule is checked before AppComponent, so with both missing the message names the
     * module.
     */
    public AboutComponent build() {  
      if (aboutModule == null) {
        throw new IllegalStateException(ClassifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException here at once, instead of surfacing later as the
     * build() error.
     */
    public Builder setAboutModule(ClassifyModule aboutModule) {  
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    /**
     * Same null rule as setAboutModule; this dependency supplies every object handed out by the
     * six adapter classes below.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one dependency getter to a Provider. Each get() calls appComponent.repositoryManager() again, and a
   * null result throws with the message shown.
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
   * Not wrapped in DoubleCheck, so each get() asks appComponent.gson() again; whether that yields
   * one shared Gson is up to AppComponent.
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
   * Read by both the model factory and the presenter factory, each call going to
   * appComponent.application() again.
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
   * Only the presenter factory uses this; a null handler from AppComponent fails at the
   * presenter's first creation.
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
   * Passed straight to the presenter factory with no caching of its own.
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
   * Last of the adapters the presenter factory needs; like the others, it does not memoize.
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
