/*
 * Provides FormativeTestActivity with a FormativeListPresenter through Dagger. The builder
 * requires a FormativeModule and an AppComponent, and build() hands back the component typed as
 * FormativeTestActivityInjector. In initialize(), five providers read app-wide objects from the
 * AppComponent, and FormativeModel feeds the module's FormativeModel contract binding. That
 * binding, the module's view and those app-wide objects feed PresenterFactory. Model, bindings and
 * presenter are memoised per component instance, so repeated injection reuses them.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.FormativeBindingFactory;
import com.pelvavex.student.di.module.FormativeModule;
import com.pelvavex.student.di.module.FormativeViewFactory;
import com.pelvavex.student.mvp.contract.FormativeContract;
import com.pelvavex.student.mvp.model.FormativeModel;
import com.pelvavex.student.mvp.model.FormativeModelFactory;
import com.pelvavex.student.mvp.presenter.FormativeListPresenter;
import com.pelvavex.student.mvp.presenter.PresenterFactory;
import com.pelvavex.student.mvp.ui.activity.FormativeTestActivity;
import com.pelvavex.student.mvp.ui.activity.FormativeTestActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFormativeTestComponent implements FormativeTestActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * The concrete model class, kept distinct from the FormativeContract.FormativeModel interface
   * stored in the next field.
   */
  private Provider<FormativeModel> formativeTestModelProvider;
  /**
   * Produced by the module from the concrete model above, so this provider depends on
   * formativeTestModelProvider being assigned first.
   */
  private Provider<FormativeContract.FormativeModel> formativeTestServiceProvider;
  private Provider<FormativeContract.FormativeView> formativeTestCacheProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appLifecycleProvider;
  private Provider<FormativeListPresenter> formativeTestPresenterProvider;
  private MembersInjector<FormativeTestActivity> formativeTestActivityInjector;

  /**
   * Private, so instances exist only after the builder's build() has confirmed both inputs.
   */
  private DaggerFormativeTestComponent(DaggerFormativeTestComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerFormativeTestComponentBuilder newBuilder() {
    return new DaggerFormativeTestComponentBuilder();
  }

  /**
   * initialize() runs once per component and fixes all wiring, so later changes to the builder
   * have no effect on an existing component. The anonymous factories read builder.appComponent
   * during this call.
   */
  private void initialize(final DaggerFormativeTestComponentBuilder builder) {

    this.appManagerProvider =
        new Factory<com.jess.arms.integration.IRepositoryManager>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This factory and the Application and repository manager factories are not memoised, so each
    // get() goes back to the AppComponent. Any caching of those objects is up to the AppComponent.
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

    // Wrapped in DoubleCheck, so the first get() creates the FormativeModel and every later get()
    // on this component returns it. noOp() means no field injection follows construction.
    this.formativeTestModelProvider =
        DoubleCheck.provider(
            FormativeModelFactory.create(
                MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    this.formativeTestServiceProvider =
        DoubleCheck.provider(
            FormativeBindingFactory.create(
                builder.formativeTestModule, formativeTestModelProvider));

    // Depends only on the module. Whatever view it yields is cached and shared by every presenter
    // get().
    this.formativeTestCacheProvider =
        DoubleCheck.provider(FormativeViewFactory.create(builder.formativeTestModule));

    // A null RxErrorHandler from the AppComponent surfaces here as NullPointerException with the
    // shown message at the time the presenter is created.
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

    // PresenterFactory builds the FormativeListPresenter from the same six provider kinds the
    // other screens use; DoubleCheck keeps it to one instance.
    this.formativeTestPresenterProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                MembersInjectors.noOp(),
                formativeTestServiceProvider,
                formativeTestCacheProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecycleProvider));

    this.formativeTestActivityInjector =
        FormativeTestActivityMembersInjector.create(formativeTestPresenterProvider);
  }

  /**
   * Sets the presenter on the given activity from the cached provider, so two activities injected
   * by one component share it.
   */
  @Override
  public void inject(FormativeTestActivity activity) {
    formativeTestActivityInjector.injectMembers(activity);
  }

  public static final class DaggerFormativeTestComponentBuilder {
    private FormativeModule formativeTestModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private DaggerFormativeTestComponentBuilder() {}

    /**
     * Throws IllegalStateException with the missing type's canonical name. For instance, calling
     * build() straight after newBuilder() reports FormativeModule, since that check comes first.
     */
    public FormativeTestActivityInjector build() {
      if (formativeTestModule == null) {
        throw new IllegalStateException(
            FormativeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFormativeTestComponent(this);
    }

    /**
     * Rejects null with NullPointerException; a second call overwrites the first module.
     */
    public DaggerFormativeTestComponentBuilder formativeTestModule(
        FormativeModule formativeTestModule) {
      this.formativeTestModule = Preconditions.checkNotNull(formativeTestModule);
      return this;
    }

    public DaggerFormativeTestComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
