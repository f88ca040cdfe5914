/*
 * Builds the dependency graph for SetPhoneActivity. The Builder takes a SetPhoneModule and an
 * AppComponent. initialize links app-wide service providers through ThirdPartyModel and the
 * module's ProfileContract2 model and view up to SetPhonePresenter, and inject passes the
 * presenter provider to the activity via SetPhoneActivityMembersInjector. Only providers are
 * created at construction; DoubleCheck makes the model, contract model, view and presenter on
 * first request and keeps them while the component lives. Use builder(), module(...),
 * appComponent(...), build(), then inject(...).
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SetPhoneModule;
import com.pelvavex.student.di.module.SetPhoneModule_ProvideModelFactory;
import com.pelvavex.student.di.module.SetPhoneModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.ProfileContract2;
import com.pelvavex.student.mvp.model.ThirdPartyModel;
import com.pelvavex.student.mvp.model.ThirdPartyModelFactory;
import com.pelvavex.student.mvp.presenter.SetPhonePresenter;
import com.pelvavex.student.mvp.presenter.SetPhonePresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.SetPhoneActivity;
import com.pelvavex.student.mvp.ui.activity.SetPhoneActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires SetPhonePresenter into SetPhoneActivity. Model, view and presenter exist once per component instance; building a new component
 * makes new ones.
 */
public final class SetPhoneComponent implements SetPhoneActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached by DoubleCheck. The first get runs ThirdPartyModelFactory with the repository manager,
   * Gson and Application providers, and every later get returns that one ThirdPartyModel.
   */
  private Provider<ThirdPartyModel> modelProvider;

  /**
   * The module's provideModel result over the cached ThirdPartyModel; the wrapper keeps the module
   * method from running more than once.
   */
  private Provider<ProfileContract2.ProfileModel> provideModelProvider;

  private Provider<ProfileContract2.ProfileView> provideViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SetPhonePresenter> presenterProvider;

  /**
   * Set last in initialize since it takes presenterProvider, which must exist by then.
   */
  private MembersInjector<SetPhoneActivity> setPhoneActivityMembersInjector;

  /**
   * Reached only through Builder.build after both inputs were checked. The assert runs only with
   * JVM assertions enabled.
   */
  private SetPhoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies builder.module and builder.appComponent into providers at this point. Editing the
   * Builder afterwards and building again gives a separate component with separate caches, and
   * this one is unaffected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned before the factories that take them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // No model is made yet. DoubleCheck postpones the factory to the first get, and the noOp
    // injector skips field injection on the new model.
    this.modelProvider =
        DoubleCheck.provider(
            ThirdPartyModelFactory.create(
                MembersInjectors.<ThirdPartyModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    this.provideModelProvider =
        DoubleCheck.provider(SetPhoneModule_ProvideModelFactory.create(builder.module, modelProvider));

    this.provideViewProvider = DoubleCheck.provider(SetPhoneModule_ProvideViewFactory.create(builder.module));

    // These delegate to appComponent on every get; the presenter built from them is the cached
    // part.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The first get constructs one SetPhonePresenter from the six providers, which also builds the
    // model chain and view. Later gets return that same instance.
    this.presenterProvider =
        DoubleCheck.provider(
            SetPhonePresenter_Factory.create(
                MembersInjectors.<SetPhonePresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.setPhoneActivityMembersInjector = SetPhoneActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SetPhoneActivity activity) {
    // Its injector was created from presenterProvider alone, so injecting again with this
    // component reuses the cached presenter.
    setPhoneActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setting a value twice keeps the latest, and build needs both set.
   */
  public static final class Builder {
    private SetPhoneModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing; the module is checked first.
     */
    public SetPhoneActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SetPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetPhoneComponent(this);
    }

    public Builder module(SetPhoneModule module) {
      // NullPointerException on null here means build's check only catches a setter that was
      // skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as module(); all wrapper providers below read this AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the AppComponent accessor as a Provider. Every get asks appComponent again, stores
   * nothing, and throws NullPointerException with the message when the accessor returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check as RepositoryManagerProvider, for Gson.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check, for the Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check, for the RxErrorHandler.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
