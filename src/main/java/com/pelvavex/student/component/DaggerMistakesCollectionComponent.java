/*
 * Assembles what a MistakesCollectionFragment needs to receive an ErrorListPresenter. App-wide
 * services come from an AppComponent, and the error-screen model and view come from an
 * ErrorModule. The Builder must hold both before build(), which constructs the component and runs
 * initialize once to create the providers in dependency order. AppComponent-backed providers fetch
 * a fresh value on each get(), while the model chain and presenter are memoized per component with
 * DoubleCheck. inject forwards the fragment to a members injector built from the presenter
 * provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ErrorModule;
import com.pelvavex.student.di.module.ErrorViewFactory;
import com.pelvavex.student.mvp.contract.ErrorContract;
import com.pelvavex.student.mvp.model.ErrorModel;
import com.pelvavex.student.mvp.model.ErrorModelFactory;
import com.pelvavex.student.mvp.presenter.ErrorListPresenter;
import com.pelvavex.student.mvp.presenter.ErrorListPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.MistakesCollectionFragment;
import com.pelvavex.student.mvp.ui.fragment.MistakesCollectionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMistakesCollectionComponent implements MistakesCollectionFragmentInjector {

  private Provider<Gson> gsonProvider;

  /**
   * Holds the concrete ErrorModel class from the model package, not the contract interface of the
   * same simple name declared below.
   */
  private Provider<ErrorModel> modelProvider;

  /**
   * Holds ErrorContract.ErrorModel, which the ErrorModule builds from the concrete model above.
   */
  private Provider<ErrorContract.ErrorModel> repositoryProvider;

  private Provider<ErrorContract.ErrorView> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppManager from the AppComponent.
   */
  private Provider<AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager, which the concrete ErrorModel factory takes first.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<ErrorListPresenter> presenterProvider;

  private MembersInjector<MistakesCollectionFragment> mistakesCollectionFragmentMembersInjector;

  private DaggerMistakesCollectionComponent(Builder builder) {
    // This assert is skipped unless JVM assertions are enabled. build() is the only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * create receives Provider references immediately, so every input must already be assigned. That
   * is why the AppComponent wrappers are set up before the model and the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The concrete ErrorModel is created on the first get() and shared after that. The no-op
    // members injector injects no fields on it.
    this.modelProvider =
        DoubleCheck.provider(
            ErrorModelFactory.create(
                MembersInjectors.<ErrorModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The fully qualified name is required because the imported ErrorModelFactory is the
    // model-package one used just above. This one is the module-side factory that turns the module
    // and the shared model into the contract model.
    this.repositoryProvider =
        DoubleCheck.provider(com.pelvavex.student.di.module.ErrorModelFactory.create(builder.appModule, modelProvider));

    // The view comes from the same ErrorModule and is memoized, so every get() returns one
    // ErrorView.
    this.serviceProvider = DoubleCheck.provider(ErrorViewFactory.create(builder.appModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The seven arguments are positional, and the result is cached, so one ErrorListPresenter
    // exists per component.
    this.presenterProvider =
        DoubleCheck.provider(
            ErrorListPresenterFactory.create(
                MembersInjectors.<ErrorListPresenter>noOp(),
                repositoryProvider,
                serviceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    this.mistakesCollectionFragmentMembersInjector =
        MistakesCollectionFragment_MembersInjector.create(
            presenterProvider);
  }

  /**
   * Repeated calls reuse the memoized presenterProvider, so fragments injected by one component
   * draw from one shared presenter.
   */
  @Override
  public void inject(MistakesCollectionFragment fragment) {
    mistakesCollectionFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ErrorModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The ErrorModule is checked before the AppComponent. A missing value throws an
     * IllegalStateException naming that class.
     */
    public MistakesCollectionFragmentInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(ErrorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMistakesCollectionComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException right away on a null module. A later call
     * replaces the stored value.
     */
    public Builder appModule(ErrorModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Nothing is cached: each get() calls appComponent.gson() again, and a null result throws a
   * NullPointerException with this message. The five wrappers that follow work the same way.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs cacheProvider through appManager() on the AppComponent.
   */
  private static class CacheProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appManagerProvider through repositoryManager() on the AppComponent. It is used only by
   * the concrete ErrorModel factory.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
