/*
 * Builds the object graph for a ReportCardActivity and injects it into that activity. A caller
 * gets a Builder from createBuilder, sets a PlaceholderModule and an AppComponent, then calls
 * build. The constructor runs initialize, which chains providers in this order: app services from
 * the AppComponent, then CourseModel2, then the module's model and view bindings, and finally a
 * PlaceholderPresenter. inject passes the activity to a members injector built on that presenter
 * provider. Every provider reads the two objects held by the Builder, so build refuses to run
 * until both are set.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.PlaceholderModule_ProvideModelFactory;
import com.pelvavex.student.di.module.PlaceholderModule_ProvideViewFactory;
import com.pelvavex.student.di.module.PlaceholderModule;
import com.pelvavex.student.mvp.contract.PlaceholderContract;
import com.pelvavex.student.mvp.model.CourseModel2;
import com.pelvavex.student.mvp.model.CourseModelFactory2;
import com.pelvavex.student.mvp.presenter.PlaceholderPresenter_Factory;
import com.pelvavex.student.mvp.presenter.PlaceholderPresenter;
import com.pelvavex.student.mvp.ui.activity.ReportCardActivity;
import com.pelvavex.student.mvp.ui.activity.ReportCardActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportCardActivityComponent implements ReportCardActivityInjector {
  /**
   * These provider fields are assigned only inside initialize and never reassigned after it, so a
   * component's wiring is fixed once build returns.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<CourseModel2> model;

  /**
   * Despite its name, this holds the PlaceholderContract.PlaceholderModel that the module derives
   * from model, and presenterHelper below holds the PlaceholderContract.PlaceholderView.
   */
  private Provider<PlaceholderContract.PlaceholderModel> presenter;

  private Provider<PlaceholderContract.PlaceholderView> presenterHelper;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<PlaceholderPresenter> presenterProvider;

  private MembersInjector<ReportCardActivity> injector;

  /**
   * Only Builder.build calls this constructor, after checking both inputs, so the assert re-checks
   * something already guaranteed and runs only when assertions are enabled.
   */
  private ReportCardActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it as an argument: model comes before
   * presenter, and presenterProvider comes after all six of its inputs. Creating these providers
   * asks nothing of appComponent, because the wrapper classes below only store the reference until
   * get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first CourseModel2 it builds, so later requests within this component
    // share that instance. The MembersInjectors.noOp() injector passed in does nothing.
    this.model =
        DoubleCheck.provider(CourseModelFactory2.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    this.presenter = DoubleCheck.provider(PlaceholderModule_ProvideModelFactory.create(builder.module, model));

    // The view binding needs only the module and no app service.
    this.presenterHelper = DoubleCheck.provider(PlaceholderModule_ProvideViewFactory.create(builder.module));

    // Unlike model and presenterProvider, these three app-service providers are not wrapped in
    // DoubleCheck, so each get() asks appComponent again.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // Cached per component: repeated inject calls on one component can share a presenter, while a
    // component from a fresh Builder wires its own.
    this.presenterProvider =
        DoubleCheck.provider(PlaceholderPresenter_Factory.create(MembersInjectors.noOp(), presenter, presenterHelper,
                errorHandler, application, imageLoader, appManager));

    this.injector = ReportCardActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Hands the activity to the injector created last in initialize. Because the constructor is
   * private, every component reaching this point has already been through build and initialize.
   */
  @Override
  public void inject(ReportCardActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Its constructor is private, so createBuilder is the only way
   * to obtain one.
   */
  public static final class Builder {
    private PlaceholderModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * module is checked before appComponent, so if both are missing the exception names
     * PlaceholderModule. Each call returns a new component with its own cached providers.
     */
    public ReportCardActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(PlaceholderModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReportCardActivityComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException and never reaches build's check. If
     * this is called twice, the last value is kept.
     */
    public Builder setModule(PlaceholderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * If appComponent.repositoryManager() returns null, the NullPointerException surfaces on the first request, not
   * when build() runs.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Nothing is cached here: appComponent.repositoryManager() runs again on every get(), and
      // the string below becomes the exception message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other five wrappers, this holds only the AppComponent and forwards each get() to one
   * accessor, turning a null result into a NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
