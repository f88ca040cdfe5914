/*
 * Builds the object graph that supplies a RecordListPresenter to a RecordFragment. Builder gathers
 * a RecordModule and an AppComponent, and build() fails unless both were set. The private
 * constructor runs initialize once, linking AppComponent-backed providers into a RecordModel, the
 * RecordContract model and view, and then the presenter. inject() gives the fragment to a members
 * injector that reads the presenter from that chain, and the nested Provider classes wrap
 * AppComponent accessors and reject null.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.RecordModule_ProvideModelFactory;
import com.pelvavex.student.di.module.RecordModule_ProvideViewFactory;
import com.pelvavex.student.di.module.RecordModule;
import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.model.RecordModel;
import com.pelvavex.student.mvp.model.RecordModelFactory;
import com.pelvavex.student.mvp.presenter.RecordListPresenter;
import com.pelvavex.student.mvp.presenter.RecordListPresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.RecordFragment;
import com.pelvavex.student.mvp.ui.fragment.RecordFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRecordComponent implements RecordFragmentInjector {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  /**
   * Held through DoubleCheck, so one RecordModel is built on first demand and reused by this
   * component instance afterwards.
   */
  private Provider<RecordModel> model;

  /**
   * Holds the RecordContract.RecordModel that RecordModule builds from the RecordModel; the
   * presenter factory takes it as its model.
   */
  private Provider<RecordContract.RecordModel> presenterFactory;

  private Provider<RecordContract.RecordView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * Cached with DoubleCheck, so every fragment injected through this component instance receives
   * the same RecordListPresenter.
   */
  private Provider<RecordListPresenter> presenter;

  /**
   * Despite the field name, this injector fills a RecordFragment.
   */
  private MembersInjector<RecordFragment> activityInjector;

  private DaggerRecordComponent(Builder builder) {  
    // Evaluated only when JVM assertions are enabled; build() always passes this, so it does not
    // trigger in practice.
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
    // Factories keep the provider references passed to create, so repositoryManager, gson and
    // application must already be assigned here; reordering would leave nulls inside the factory.
    this.model = DoubleCheck.provider(RecordModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));
    this.presenterFactory = DoubleCheck.provider(RecordModule_ProvideModelFactory.create(builder.dataModule, model));
    this.view = DoubleCheck.provider(RecordModule_ProvideViewFactory.create(builder.dataModule));
    this.errorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // The module-backed providers and the model are cached, while errorHandler, imageLoader and
    // appManager go back to AppComponent each time.
    this.presenter = DoubleCheck.provider(
        RecordListPresenter_Factory.create(
            MembersInjectors.noOp(),
            presenterFactory,
            view,
            errorHandler,
            application,
            imageLoader,
            appManager));
    this.activityInjector = RecordFragment_MembersInjector.create(presenter);
  }

  @Override
  public void inject(RecordFragment fragment) {  
    // Fragments injected through one component share the cached presenter.
    activityInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RecordModule dataModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * For example, builder().setAppComponent(c).build() throws IllegalStateException
     * "com.pelvavex.student.di.module.RecordModule must be set", because dataModule is still null.
     */
    public RecordFragmentInjector build() {  
      if (dataModule == null) {
        throw new IllegalStateException(RecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the Builder only at this point, so later setter calls do not affect this
      // component; another build() creates a separate graph with new caches.
      return new DaggerRecordComponent(this);
    }

    public Builder setDataModule(RecordModule dataModule) {  
      // A null argument fails at once with NullPointerException, and a second call replaces the
      // stored module.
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
      // Calls appComponent.gson() anew on every get() and stores nothing, so the value is whatever
      // AppComponent returns right then.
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
      // The presenter factory receives this provider as its final dependency.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
