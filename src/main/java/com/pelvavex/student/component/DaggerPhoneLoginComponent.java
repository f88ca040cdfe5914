/*
 * Builds the object graph that gives PhoneLoginActivity its PhoneCodePresenter. Builder collects a
 * CodeModule and an AppComponent, and build() stops unless both are set. The private constructor
 * then runs initialize once, which chains app-level providers into a ReadModel, the CodeContract
 * model and view, and finally the presenter. inject() passes the activity to a members injector
 * that reads the presenter from that chain, while the nested Provider classes adapt AppComponent
 * accessors and reject null results.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.CodeModule;
import com.pelvavex.student.di.module.CodeModule_ProvideModelFactory;
import com.pelvavex.student.di.module.CodeModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.CodeContract;
import com.pelvavex.student.mvp.model.ReadModel;
import com.pelvavex.student.mvp.model.ReadModelFactory;
import com.pelvavex.student.mvp.presenter.PhoneCodePresenter;
import com.pelvavex.student.mvp.presenter.PhoneCodePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPhoneLoginComponent implements PhoneLoginActivityInjector {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  /**
   * Wrapped in DoubleCheck, so one ReadModel is created on first use and then reused for as long
   * as this component instance lives.
   */
  private Provider<ReadModel> model;

  /**
   * Holds the CodeContract.CodeModel that CodeModule builds from the ReadModel; the presenter
   * factory receives it as its model argument.
   */
  private Provider<CodeContract.CodeModel> presenterFactory;

  private Provider<CodeContract.CodeView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * Also wrapped in DoubleCheck, so every inject() on this component instance gets the same
   * PhoneCodePresenter, while a component from another build() gets its own.
   */
  private Provider<PhoneCodePresenter> presenter;

  private MembersInjector<PhoneLoginActivity> activityInjector;

  private DaggerPhoneLoginComponent(Builder builder) {  
    // Runs only when JVM assertions are enabled; build() always passes this, so the check does not
    // fire on the normal path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  // Wires the app-level providers into the scoped model, contract and presenter providers.
  private void initialize(final Builder builder) {  
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Each factory keeps the provider references it receives at create time, so repositoryManager,
    // gson and application must be assigned before this line or it would keep nulls.
    this.model = DoubleCheck.provider(ReadModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));
    this.presenterFactory = DoubleCheck.provider(CodeModule_ProvideModelFactory.create(builder.dataModule, model));
    this.view = DoubleCheck.provider(CodeModule_ProvideViewFactory.create(builder.dataModule));
    this.errorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // Model, presenterFactory and view are cached, while errorHandler, imageLoader and appManager
    // go back to AppComponent each time they are read.
    this.presenter = DoubleCheck.provider(
        PhoneCodePresenterFactory.create(
            MembersInjectors.noOp(),
            presenterFactory,
            view,
            errorHandler,
            application,
            imageLoader,
            appManager));
    this.activityInjector = PhoneLoginActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(PhoneLoginActivity activity) {  
    // Two activities injected through one component share one presenter instance.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CodeModule dataModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * For example, builder().setAppComponent(c).build() throws IllegalStateException
     * "com.pelvavex.student.di.module.CodeModule must be set", because dataModule is still null.
     */
    public PhoneLoginActivityInjector build() {  
      if (dataModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the Builder fields only here, so later setter calls do not change this
      // component, and a second build() makes a separate graph with fresh caches.
      return new DaggerPhoneLoginComponent(this);
    }

    public Builder setDataModule(CodeModule dataModule) {  
      // A null argument fails at once with NullPointerException, and calling the setter again
      // replaces the earlier module.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {  
      // This throws NullPointerException with the message below if appComponent.repositoryManager() returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {  
      // Calls appComponent.gson() on every get() and caches nothing, so callers see whatever
      // AppComponent returns at that moment.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {  
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {  
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {  
      // The presenter factory receives this provider as its last argument.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
