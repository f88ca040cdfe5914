/*
 * Builds the object graph that LeaveRecordActivity needs and fills its presenter field. A caller
 * gets a Builder, supplies a ScoreModule3 and an AppComponent, and calls build(), which rejects a
 * missing input before the constructor runs initialize(). initialize() wires the providers in
 * dependency order. AppComponent adapters feed the LeaveRecordModel factory, and the module turns
 * that model into the contract model and also supplies the view. Both then go, with the shared
 * services, into the presenter factory. inject() hands the cached presenter to each activity
 * passed in.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ScoreModule3;
import com.pelvavex.student.di.module.ScoreModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ScoreModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.LeaveRecordContract;
import com.pelvavex.student.mvp.model.LeaveRecordModel;
import com.pelvavex.student.mvp.model.LeaveRecordModelFactory;
import com.pelvavex.student.mvp.presenter.LeaveRecordPresenter;
import com.pelvavex.student.mvp.presenter.LeaveRecordPresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.LeaveRecordActivity;
import com.pelvavex.student.mvp.ui.activity.LeaveRecordActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LeaveRecordComponentImpl implements LeaveRecordActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and every later get() on this
   * component returns that same instance.
   */
  private Provider<LeaveRecordModel> model;

  private Provider<LeaveRecordContract.LeaveRecordModel> service;

  private Provider<LeaveRecordContract.LeaveRecordView> dataService;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Cached like the model: the first get() builds the presenter from the six providers assigned
   * before it in initialize().
   */
  private Provider<LeaveRecordPresenter> presenter;

  private MembersInjector<LeaveRecordActivity> injector;

  private LeaveRecordComponentImpl(Builder builder) {
    // The assert runs only when JVM assertions are enabled; build() is the sole caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() receives the provider objects already stored in the
   * fields. A provider must be assigned before any factory that takes it, or that factory is
   * handed null. The AppComponent adapters ask the AppComponent again on every get(); caching
   * happens only where DoubleCheck wraps a factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // noOp() means the new model gets no field injection; it receives everything through the
    // repository manager, Gson and Application providers.
    this.model =
        DoubleCheck.provider(
            LeaveRecordModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // ScoreModule3 adapts the cached model to the contract type, and the extra DoubleCheck keeps
    // the adapted object single per component.
    this.service =
        DoubleCheck.provider(ScoreModule_ProvideModelFactory.create(builder.leaveRecordModule, model));

    this.dataService =
        DoubleCheck.provider(ScoreModule_ProvideViewFactory.create(builder.leaveRecordModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.presenter =
        DoubleCheck.provider(
            LeaveRecordPresenter_Factory.create(
                MembersInjectors.noOp(),
                service,
                dataService,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Assigned last because it needs the presenter provider, and inject() relies on it.
    this.injector =
        LeaveRecordActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(LeaveRecordActivity activity) {
    // The presenter is built on the first inject(), and the same instance goes to any later
    // activity injected by this component.
    injector.injectMembers(activity);
  }

  /**
   * Each build() makes an independent component with its own cached model and presenter, even when
   * called twice on one Builder.
   */
  public static final class Builder {
    private ScoreModule3 leaveRecordModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the message names ScoreModule3; for
     * example builder().setAppComponent(c).build() throws IllegalStateException naming
     * ScoreModule3.
     */
    public LeaveRecordActivityInjector build() {
      if (leaveRecordModule == null) {
        throw new IllegalStateException(ScoreModule3.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LeaveRecordComponentImpl(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build() sees null only if this setter
     * was never called; a second call replaces the earlier module.
     */
    public Builder setLeaveRecordModule(ScoreModule3 leaveRecordModule) {
      this.leaveRecordModule = Preconditions.checkNotNull(leaveRecordModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to the AppComponent without caching, and throws a NullPointerException
   * with the given message if the AppComponent returns null.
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
   * Passed to both the model and presenter factories, so both draw the Application from the same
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
   * Same uncached, null-checked forwarding as the other adapters, here for the AppManager that
   * only the presenter uses.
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
