/*
 * Wires GetAllTaskActivity to a GatePresenter using Dagger. A builder takes a GateModule and an
 * AppComponent, and build() checks both before creating the component as a
 * GetAllTaskActivityInjector. initialize() chains providers so that AppComponent lookups feed
 * GateModel, GateModel feeds the module's GateModel contract binding, and everything meets in
 * GatePresenterFactory. Model, bindings and presenter are each built once per component. inject()
 * then places the presenter into the activity.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.GateBindingFactory;
import com.pelvavex.student.di.module.GateModule;
import com.pelvavex.student.di.module.GateViewFactory;
import com.pelvavex.student.mvp.contract.GateContract;
import com.pelvavex.student.mvp.model.GateModel;
import com.pelvavex.student.mvp.model.GateModelFactory;
import com.pelvavex.student.mvp.presenter.GatePresenter;
import com.pelvavex.student.mvp.presenter.GatePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.GetAllTaskActivity;
import com.pelvavex.student.mvp.ui.activity.GetAllTaskActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGetAllTaskComponent implements GetAllTaskActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoised: one GateModel per component, reused by the GateContract.GateModel binding on every
   * request.
   */
  private Provider<GateModel> getAllTaskModelProvider;
  private Provider<GateContract.GateModel> getAllTaskServiceProvider;
  private Provider<GateContract.GateView> getAllTaskCacheProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appLifecycleProvider;
  private Provider<GatePresenter> getAllTaskPresenterProvider;
  private MembersInjector<GetAllTaskActivity> getAllTaskActivityInjector;

  /**
   * Always called with a builder whose module and AppComponent are set, because build() checks
   * both beforehand.
   */
  private DaggerGetAllTaskComponent(DaggerGetAllTaskComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerGetAllTaskComponentBuilder newBuilder() {
    return new DaggerGetAllTaskComponentBuilder();
  }

  /**
   * The order below follows the dependency chain, so each provider already exists when it is
   * passed on. Nothing is constructed yet; the DoubleCheck providers build lazily on their first
   * get().
   */
  private void initialize(final DaggerGetAllTaskComponentBuilder builder) {

    // The field initialiser reads builder.appComponent when this factory is created. Each get()
    // then forwards to repositoryManager() and turns a null result into NullPointerException.
    this.appManagerProvider =
        new Factory<com.jess.arms.integration.IRepositoryManager>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new Factory<Application>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The GateModel receives the repository manager, Gson and Application through the factory.
    // noOp() adds no field injection after construction.
    this.getAllTaskModelProvider =
        DoubleCheck.provider(
            GateModelFactory.create(
                MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    // Combines the module with the cached GateModel to produce the GateContract.GateModel that the
    // presenter will use.
    this.getAllTaskServiceProvider =
        DoubleCheck.provider(
            GateBindingFactory.create(builder.getAllTaskModule, getAllTaskModelProvider));

    // Produced from the module alone and cached, so every get() within this component returns the
    // same view.
    this.getAllTaskCacheProvider =
        DoubleCheck.provider(GateViewFactory.create(builder.getAllTaskModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appLifecycleProvider =
        new Factory<com.jess.arms.integration.AppManager>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter pulls all six dependencies from the providers above. With DoubleCheck, a
    // second get() returns the first GatePresenter instead of building another.
    this.getAllTaskPresenterProvider =
        DoubleCheck.provider(
            GatePresenterFactory.create(
                MembersInjectors.noOp(),
                getAllTaskServiceProvider,
                getAllTaskCacheProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecycleProvider));

    // The injector only needs the presenter provider, since the presenter is the sole dependency
    // it fills in.
    this.getAllTaskActivityInjector =
        GetAllTaskActivityMembersInjector.create(getAllTaskPresenterProvider);
  }

  /**
   * Each call fills the activity's presenter field; activities injected by the same component
   * share a single GatePresenter.
   */
  @Override
  public void inject(GetAllTaskActivity activity) {
    getAllTaskActivityInjector.injectMembers(activity);
  }

  public static final class DaggerGetAllTaskComponentBuilder {
    private GateModule getAllTaskModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private DaggerGetAllTaskComponentBuilder() {}

    /**
     * Returns the component as its interface type. A missing module is reported before a missing
     * AppComponent, each as IllegalStateException.
     */
    public GetAllTaskActivityInjector build() {
      if (getAllTaskModule == null) {
        throw new IllegalStateException(
            GateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGetAllTaskComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so the null check in build() only catches
     * a setter that was never called.
     */
    public DaggerGetAllTaskComponentBuilder getAllTaskModule(GateModule getAllTaskModule) {
      this.getAllTaskModule = Preconditions.checkNotNull(getAllTaskModule);
      return this;
    }

    public DaggerGetAllTaskComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
