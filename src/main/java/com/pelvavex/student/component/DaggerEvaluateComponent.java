/*
 * Assembles the dependencies for EvaluateActivity and injects an EvaluatePresenter2 into it. Six
 * AppComponent services are exposed as providers, and three of them build an EvaluateModel2.
 * ChartModule wraps that model as the EvaluateContract2 model and supplies the EvaluateContract2
 * view, and EvaluatePresenterFactory2 combines these with the remaining services. The Builder must
 * receive both ChartModule and the AppComponent before build() constructs the component and runs
 * initialize(). Model, module outputs and presenter are memoized per component instance, so
 * repeated inject() calls share one presenter.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ChartViewProvideFactory;
import com.pelvavex.student.di.module.ChartModelProvideFactory;
import com.pelvavex.student.di.module.ChartModule;
import com.pelvavex.student.mvp.contract.EvaluateContract2;
import com.pelvavex.student.mvp.model.EvaluateModel2;
import com.pelvavex.student.mvp.model.EvaluateModelFactory;
import com.pelvavex.student.mvp.presenter.EvaluatePresenter2;
import com.pelvavex.student.mvp.presenter.EvaluatePresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.EvaluateActivity;
import com.pelvavex.student.mvp.ui.activity.EvaluateActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
 })
public final class DaggerEvaluateComponent implements EvaluateComponent {
  // Fields are written once by initialize() and read only by later providers or by inject().
  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<EvaluateContract2.EvaluateModel> evaluateService;

  private Provider<EvaluateContract2.EvaluateView> cacheService;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  // Memoized presenter; its first get() triggers creation of the model, service and view it
  // depends on.
  private Provider<EvaluatePresenter2> evaluatePresenter;

  // Receives evaluatePresenter as a provider, not an instance, so nothing is built until inject()
  // runs.
  private MembersInjector<EvaluateActivity> evaluateActivityInjector;

  private Provider<EvaluateModel2> evaluateModel;

  private Provider<IRepositoryManager> repositoryManager;

  private DaggerEvaluateComponent(Builder builder) {
    // Active only with assertions enabled. build() is the sole caller and has already checked both
    // inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignments run in dependency order because each factory keeps the provider it is given.
  // Passing a field before it is set would store null. For example, the evaluateModel line needs
  // repositoryManager, gson and application assigned first.
  private void initialize(final Builder builder) {
    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first EvaluateModel2 it creates for the life of this component. The
    // noOp injector leaves its fields unchanged.
    this.evaluateModel =
        DoubleCheck.provider(
            EvaluateModelFactory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application));
    // ChartModule supplies the EvaluateContract2 model from the cached EvaluateModel2, and the
    // result is cached too.
    this.evaluateService =
        DoubleCheck.provider(
            ChartModelProvideFactory.create(
                builder.module, evaluateModel));
    // The view comes from the module alone, with no other provider as input.
    this.cacheService =
        DoubleCheck.provider(
            ChartViewProvideFactory.create(builder.module));
    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // The presenter's constructor arguments arrive through these providers in this order. Wrapping
    // in DoubleCheck keeps one presenter per component.
    this.evaluatePresenter =
        DoubleCheck.provider(
            EvaluatePresenterFactory2.create(
                MembersInjectors.noOp(),
                evaluateService,
                cacheService,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
    this.evaluateActivityInjector =
        EvaluateActivityMembersInjector.create(evaluatePresenter);
  }

  @Override
  public void inject(EvaluateActivity activity) {
    // Repeated calls, even on different activities, inject the same cached presenter.
    evaluateActivityInjector.injectMembers(activity);
  }

  // Adapter over AppComponent.appManager(). Like the five adapters below, it asks the AppComponent
  // on every get(). It fails with NullPointerException and the given message when the result is
  // null.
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

  public static final class Builder {
    private ChartModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ChartModule first if that is missing, otherwise naming
     * AppComponent. Each call returns a fresh component with separate caches.
     */
    public EvaluateComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluateComponent(this);
    }

    /**
     * A null module fails immediately with NullPointerException. Setting it again overwrites the
     * earlier value.
     */
    public Builder setModule(ChartModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
