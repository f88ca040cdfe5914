/*
 * Builds the provider chain that fills BasicInfoActivity's injected members. The Builder collects
 * a UserInfoModule and an AppComponent, and build() refuses to continue if either is missing. The
 * private constructor then runs initialize once. AppComponent-backed providers feed a cached
 * BaseInfoModel; the module derives the contract model from it and supplies the view. Those, plus
 * the app services, feed a cached SetInfoPresenter2. inject hands each activity to a members
 * injector built on that presenter provider, so activities injected through one component instance
 * receive the same presenter.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.UserInfoModule;
import com.pelvavex.student.di.module.UserInfoModule_ProvideModelFactory;
import com.pelvavex.student.di.module.UserInfoModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.UserInfoContract;
import com.pelvavex.student.mvp.model.BaseInfoModel;
import com.pelvavex.student.mvp.model.BaseInfoModel_Factory;
import com.pelvavex.student.mvp.presenter.SetInfoPresenter2;
import com.pelvavex.student.mvp.presenter.SetInfoPresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.BasicInfoActivity;
import com.pelvavex.student.mvp.ui.activity.BasicInfoActivityMembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the objects BasicInfoActivity needs from a UserInfoModule and an AppComponent app component.
 * Instances come only through newBuilder().build(), which refuses to build unless both are set.
 */
public final class BasicInfoComponentImpl implements BasicInfoActivityInjector {
  /**
   * Each provider field is assigned exactly once, in initialize, and is not reassigned afterwards.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<BaseInfoModel> basicInfoModel;

  private Provider<UserInfoContract.UserInfoModel> apiService;

  private Provider<UserInfoContract.UserInfoView> viewService;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> extras;

  private Provider<SetInfoPresenter2> basicInfoPresenter;

  private dagger.MembersInjector<BasicInfoActivity> injector;

  private BasicInfoComponentImpl(Builder builder) {
    // Runs only with assertions enabled; otherwise a null builder fails at the first builder field
    // read in initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The app-level providers come first because each factory below stores the provider references
    // it is given at create time; a field still null at that point would be stored as null.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider keeps the first BaseInfoModel it builds, so each component instance
    // creates at most one; the noOp injector adds no members to it.
    this.basicInfoModel =
        dagger.internal.DoubleCheck.provider(BaseInfoModel_Factory.create(
            MembersInjectors.<BaseInfoModel>noOp(),
            repositoryManager,
            gson,
            application));

    // The module factory receives the cached model provider, and its own result is cached as well,
    // so every lookup returns one UserInfoModel.
    this.apiService = dagger.internal.DoubleCheck.provider(UserInfoModule_ProvideModelFactory.create(builder.module, basicInfoModel));

    // The view needs nothing but the module, and is cached the same way as the model.
    this.viewService = dagger.internal.DoubleCheck.provider(UserInfoModule_ProvideViewFactory.create(builder.module));

    // These three are plain pass-through providers: every get() asks the AppComponent again rather
    // than keeping a copy.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.extras = new ExtrasProvider(builder.appComponent);

    // All six inputs are assigned above; wrapping in DoubleCheck makes the presenter one per
    // component rather than one per injection.
    this.basicInfoPresenter =
        dagger.internal.DoubleCheck.provider(SetInfoPresenterFactory2.create(
            MembersInjectors.<SetInfoPresenter2>noOp(),
            apiService,
            viewService,
            errorHandler,
            application,
            imageLoader,
            extras));

    // Must come last, because it needs the finished presenter provider.
    this.injector = BasicInfoActivityMembersInjector.create(basicInfoPresenter);
  }

  @Override
  public void inject(BasicInfoActivity activity) {
    // Can be called for several activities; with the cached presenter provider, all of them get
    // the same SetInfoPresenter2.
    injector.injectMembers(activity);
  }

  /**
   * Both setters return the builder for chaining, and calling one again replaces the earlier
   * value.
   */
  public static final class Builder {
    private UserInfoModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the exception names
     * UserInfoModule.
     */
    public BasicInfoActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BasicInfoComponentImpl(this);
    }

    public Builder module(UserInfoModule module) {
      // checkNotNull throws NullPointerException on a null argument, so build()'s own null checks
      // only catch a setter that was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to the Provider interface without caching its result.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the app component fails here with NullPointerException and this message
      // instead of reaching the model or presenter.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes appComponent.appManager() under the field name extras; the rule of no caching and no
   * null applies as in the other adapters.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ExtrasProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
