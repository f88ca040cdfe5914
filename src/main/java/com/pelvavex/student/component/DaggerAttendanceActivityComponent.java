/*
 * Builds and holds the object graph that injects AttendanceActivity. A Builder takes an
 * AttendanceModule and an AppComponent, and build() refuses to go on without either. initialize()
 * chains Providers once: AppComponent adapters feed an AttendanceModel, the module exposes it
 * through AttendanceContract and supplies the view, and those, with more AppComponent objects,
 * feed an AttendancePresenter. inject() writes that presenter into the activity, creating objects
 * only on first demand.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.AttendanceModule;
import com.pelvavex.student.di.module.AttendanceModule_ProvideModelFactory;
import com.pelvavex.student.di.module.AttendanceModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.AttendanceContract;
import com.pelvavex.student.mvp.model.AttendanceModel;
import com.pelvavex.student.mvp.model.AttendanceModel_Factory;
import com.pelvavex.student.mvp.presenter.AttendancePresenter;
import com.pelvavex.student.mvp.presenter.AttendancePresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.AttendanceActivity;
import com.pelvavex.student.mvp.ui.activity.AttendanceActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires AttendanceActivity from AttendanceModule and the dependency component. Each memoized binding gives
 * one object per component instance.
 */
public final class DaggerAttendanceActivityComponent implements AttendanceComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete AttendanceModel, created on the first get() from the repository manager, Gson and
   * Application adapters.
   */
  private Provider<AttendanceModel> attendanceModelProvider;

  /**
   * The same model seen as AttendanceContract.AttendanceModel, obtained by passing
   * attendanceModelProvider to the module.
   */
  private Provider<AttendanceContract.AttendanceModel> attendanceModelBindingProvider;

  /**
   * View binding that needs nothing but the module.
   */
  private Provider<AttendanceContract.AttendanceView> attendanceViewBindingProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Presenter built from the model and view bindings plus four AppComponent adapters; two inject()
   * calls on one component give both activities this same object.
   */
  private Provider<AttendancePresenter> attendancePresenterProvider;

  /**
   * Writes the presenter into the activity, so it must be created after
   * attendancePresenterProvider.
   */
  private MembersInjector<AttendanceActivity> attendanceActivityMembersInjector;

  /**
   * The assert only runs with JVM assertions on; the private constructor is reached only through
   * Builder.build(), which has already checked its inputs.
   */
  private DaggerAttendanceActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Factories capture the provider references they are handed, so each field must be assigned
   * before its first use below or a null would be captured. AppComponent is not called during
   * wiring.
   */
  private void initialize(final Builder builder) {  
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // MembersInjectors.noOp() leaves the created model without member injection after
    // construction; the presenter factory gets the same.
    this.attendanceModelProvider = DoubleCheck.provider(AttendanceModel_Factory.create(MembersInjectors.noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
    this.attendanceModelBindingProvider = DoubleCheck.provider(AttendanceModule_ProvideModelFactory.create(builder.attendanceModule, attendanceModelProvider));
    this.attendanceViewBindingProvider = DoubleCheck.provider(AttendanceModule_ProvideViewFactory.create(builder.attendanceModule));
    // Wired after the model chain because only the presenter factory takes these three.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.attendancePresenterProvider = DoubleCheck.provider(AttendancePresenter_Factory.create(MembersInjectors.noOp(), attendanceModelBindingProvider, attendanceViewBindingProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.attendanceActivityMembersInjector = AttendanceActivityMembersInjector.create(attendancePresenterProvider);
  }

  @Override
  public void inject(AttendanceActivity attendanceActivity) {  
    attendanceActivityMembersInjector.injectMembers(attendanceActivity);
  }

  /**
   * Setters overwrite earlier values, and each build() call returns a new component with its own
   * memoized graph over the same module and AppComponent.
   */
  public static final class Builder {
    private AttendanceModule attendanceModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {  
    }

    /**
     * AttendanceModule is checked first, so it is named when both inputs are missing.
     */
    public AttendanceComponent build() {  
      if (attendanceModule == null) {
        throw new IllegalStateException(AttendanceModule.class.getCanonicalName() + " must be set");
      }
      // Reached only once the module is set, so this error means AppComponent alone is missing.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAttendanceActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException here at once instead of leaving build() to
     * report it.
     */
    public Builder setAttendanceModule(AttendanceModule attendanceModule) {  
      this.attendanceModule = Preconditions.checkNotNull(attendanceModule);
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
   * Provider view of appComponent.repositoryManager(). A null return throws instead of being injected.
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
   * Read only by the presenter factory; a null handler from AppComponent surfaces when the
   * presenter is first built.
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
   * Provider view of appComponent.appManager(). It is called anew on every get().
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
