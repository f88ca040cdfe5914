/*
 * Builds the provider chain that fills BrowserActivity's injected members. A Builder takes a
 * ChatModule and an AppComponent; build() throws IllegalStateException if either is absent, then
 * the private constructor calls initialize once. Inside, AppComponent-backed providers supply a
 * cached CourseModel5, which the module turns into the contract model, while the module also
 * supplies the view. Those and the app services produce a cached BasicPresenter. inject passes an
 * activity to a members injector built on that presenter provider, so all activities injected
 * through one component share one presenter.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ChatModule;
import com.pelvavex.student.di.module.ChatModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ChatModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.ChatContract;
import com.pelvavex.student.mvp.model.CourseModel5;
import com.pelvavex.student.mvp.model.CourseModel_Factory;
import com.pelvavex.student.mvp.presenter.BasicPresenter;
import com.pelvavex.student.mvp.presenter.BasicPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;
import com.pelvavex.student.mvp.ui.activity.BrowserActivityMembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the objects BrowserActivity needs from a ChatModule and an AppComponent app component. It can
 * only be created through newBuilder().build(), which requires both.
 */
public final class BrowserComponentImpl implements BrowserActivityInjector {
  /**
   * Every provider field is set once in initialize and keeps that value for the component's
   * lifetime.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<CourseModel5> browserModel;

  private Provider<ChatContract.ChatModel> apiService;

  private Provider<ChatContract.ChatView> viewService;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> extras;

  private Provider<BasicPresenter> browserPresenter;

  private dagger.MembersInjector<BrowserActivity> injector;

  private BrowserComponentImpl(Builder builder) {
    // Only evaluated with assertions enabled; without them a null builder fails when initialize
    // reads its appComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created before any factory because the factories keep the provider references passed at
    // create time; an unassigned field would be kept as null.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // CourseModel_Factory builds the CourseModel5 here, and DoubleCheck keeps that first instance,
    // so one component holds at most one.
    this.browserModel =
        dagger.internal.DoubleCheck.provider(CourseModel_Factory.create(
            MembersInjectors.<CourseModel5>noOp(),
            repositoryManager,
            gson,
            application));

    // The module receives the cached model provider; its ChatModel result is also cached, so
    // repeated lookups give the same object.
    this.apiService = dagger.internal.DoubleCheck.provider(ChatModule_ProvideModelFactory.create(builder.module, browserModel));

    // Depends only on the module and is cached like the model.
    this.viewService = dagger.internal.DoubleCheck.provider(ChatModule_ProvideViewFactory.create(builder.module));

    // Pass-through providers: each get() calls the AppComponent again instead of storing a result.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.extras = new ExtrasProvider(builder.appComponent);

    // Every input listed is already assigned; DoubleCheck makes the BasicPresenter one per
    // component, not one per injection.
    this.browserPresenter =
        dagger.internal.DoubleCheck.provider(BasicPresenterFactory.create(
            MembersInjectors.<BasicPresenter>noOp(),
            apiService,
            viewService,
            errorHandler,
            application,
            imageLoader,
            extras));

    // Built last since it needs the completed presenter provider.
    this.injector = BrowserActivityMembersInjector.create(browserPresenter);
  }

  @Override
  public void inject(BrowserActivity activity) {
    // Several activities can be injected through one component; because the presenter provider is
    // cached, they share the same BasicPresenter.
    injector.injectMembers(activity);
  }

  /**
   * Setters return the builder for chaining; a second call to the same setter replaces the first
   * value.
   */
  public static final class Builder {
    private ChatModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so if neither input was set the message names ChatModule.
     */
    public BrowserActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BrowserComponentImpl(this);
    }

    public Builder module(ChatModule module) {
      // A null argument throws NullPointerException right here, so build()'s null checks only
      // trigger when a setter was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns one AppComponent accessor into a Provider; nothing is cached between calls.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // If the app component returns null, this throws NullPointerException with the message
      // instead of passing null on to the model.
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
   * Wraps appComponent.appManager() under the name extras, with the same no-cache, no-null
   * behaviour as the other adapters.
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
