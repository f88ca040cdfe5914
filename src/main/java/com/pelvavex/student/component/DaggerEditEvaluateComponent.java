/*
 * Wires EditEvaluateActivity's dependencies from a ListModule and an AppComponent. In initialize,
 * AppComponent's repository manager, Gson and Application feed BaseModelFactory to build a cached
 * EvaluateModel. The module's ListModelProvideFactory derives an EvaluateContract.EvaluateModel
 * from it, and its ListViewProvideFactory supplies the EvaluateView. Both join four AppComponent
 * providers to build a cached EvaluatePresenter. inject passes the activity to an injector holding
 * just the presenter provider. A component is usable only after the builder confirms both inputs
 * were set.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ListModelProvideFactory;
import com.pelvavex.student.di.module.ListModule;
import com.pelvavex.student.di.module.ListViewProvideFactory;
import com.pelvavex.student.mvp.contract.EvaluateContract;
import com.pelvavex.student.mvp.model.BaseModelFactory;
import com.pelvavex.student.mvp.model.EvaluateModel;
import com.pelvavex.student.mvp.presenter.EvaluatePresenter;
import com.pelvavex.student.mvp.presenter.EvaluatePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.EditEvaluateActivity;
import com.pelvavex.student.mvp.ui.activity.EditEvaluateActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEditEvaluateComponent implements EditEvaluateComponent {
  /**
   * Reads AppComponent on every get(); only the model, module and presenter providers are cached.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Typed with the concrete EvaluateModel and built by BaseModelFactory; serviceProvider below
   * derives its EvaluateContract.EvaluateModel from this one.
   */
  private Provider<EvaluateModel> modelProvider;

  private Provider<EvaluateContract.EvaluateModel> serviceProvider;

  private Provider<EvaluateContract.EvaluateView> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> configProvider;

  private Provider<EvaluatePresenter> presenterProvider;

  private MembersInjector<EditEvaluateActivity> editEvaluateActivityMembersInjector;

  /**
   * Reached only through build(), which has already rejected a missing module or AppComponent; the
   * assert is checked only with assertions enabled.
   */
  private DaggerEditEvaluateComponent(EditEvaluateComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static EditEvaluateComponentBuilder builder() {
    return new EditEvaluateComponentBuilder();
  }

  /**
   * Each field is assigned before the next statement uses it. The model feeds serviceProvider,
   * which together with viewContractProvider feeds presenterProvider, which feeds the injector.
   * Swapping two steps would pass a still-null field. Nothing is built here; DoubleCheck defers
   * creation to the first get() and then returns that one object.
   */
  private void initialize(final EditEvaluateComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            BaseModelFactory.create(
                MembersInjectors.<EvaluateModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // builder.module is read here and again for the view contract, so the same ListModule instance
    // backs both module-derived providers.
    this.serviceProvider =
        DoubleCheck.provider(
            ListModelProvideFactory.create(
                builder.module, this.modelProvider));
    this.viewContractProvider = DoubleCheck.provider(ListViewProvideFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Injecting two activities with one component returns the same EvaluatePresenter from this
    // provider, because DoubleCheck stores the first result; a freshly built component starts with
    // an empty cache.
    this.presenterProvider =
        DoubleCheck.provider(
            EvaluatePresenterFactory.create(
                MembersInjectors.<EvaluatePresenter>noOp(),
                serviceProvider,
                viewContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                configProvider));

    this.editEvaluateActivityMembersInjector =
        EditEvaluateActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Injection depends entirely on the injector created at the end of initialize.
   */
  @Override
  public void inject(EditEvaluateActivity activity) {
    editEvaluateActivityMembersInjector.injectMembers(activity);
  }

  public static final class EditEvaluateComponentBuilder {
    private ListModule module;

    private AppComponent appComponent;

    private EditEvaluateComponentBuilder() {}

    /**
     * A null field means its setter was never called, since the setters refuse null; if both are
     * absent, build reports the module first.
     */
    public EditEvaluateComponent build() {
      if (module == null) {
        throw new IllegalStateException(ListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditEvaluateComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for null, so a bad value fails here instead of in
     * build().
     */
    public EditEvaluateComponentBuilder editEvaluateModule(ListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public EditEvaluateComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts appComponent.repositoryManager() to Provider. Results are not stored, and a null return
   * throws NullPointerException with the fixed message.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Despite the class name, get() returns appComponent.appManager().
   */
  private static class ConfigProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
