/*
 * Wires a MockExamActivity to a MockListPresenter, using an AppComponent for shared services and a
 * MockModule for the mock-exam model and view. Both must be set on the Builder before build(),
 * which creates the component and runs initialize exactly once. initialize chains providers in
 * dependency order: the AppComponent wrappers feed the MockModel, the module derives the contract
 * model and view, and all of these feed the presenter. The model chain and presenter are memoized
 * with DoubleCheck, while the wrappers query the AppComponent on every get().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.MockModule;
import com.pelvavex.student.di.module.MockViewFactory;
import com.pelvavex.student.mvp.contract.MockContract;
import com.pelvavex.student.mvp.model.MockModel;
import com.pelvavex.student.mvp.model.MockModelFactory;
import com.pelvavex.student.mvp.presenter.MockListPresenter;
import com.pelvavex.student.mvp.presenter.MockListPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.MockExamActivity;
import com.pelvavex.student.mvp.ui.activity.MockExamActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMockExamComponent implements MockExamActivityInjector {

  private Provider<Gson> gsonProvider;

  /**
   * Holds the concrete MockModel class from the model package. The contract interface of the same
   * simple name is held by the next field.
   */
  private Provider<MockModel> modelProvider;

  private Provider<MockContract.MockModel> repositoryProvider;

  /**
   * Holds the MockView that the module supplies to the presenter.
   */
  private Provider<MockContract.MockView> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppManager from the AppComponent.
   */
  private Provider<AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager, which is the first input of the concrete MockModel factory.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<MockListPresenter> presenterProvider;

  private MembersInjector<MockExamActivity> mockExamActivityMembersInjector;

  private DaggerMockExamComponent(Builder builder) {
    // This only takes effect when assertions are enabled. The constructor is private and reached
    // only from build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the Provider objects it is passed, so this order must keep every input
   * assigned before its consumer. Otherwise null providers would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // On the first get() this builds one MockModel, which every later get() returns. The no-op
    // injector performs no field injection on it.
    this.modelProvider =
        DoubleCheck.provider(
            MockModelFactory.create(
                MembersInjectors.<MockModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The model-package MockModelFactory is already imported, so the module-side factory of the
    // same simple name is written in full. It combines the MockModule with the shared MockModel.
    this.repositoryProvider =
        DoubleCheck.provider(com.pelvavex.student.di.module.MockModelFactory.create(builder.appModule, modelProvider));

    this.serviceProvider = DoubleCheck.provider(MockViewFactory.create(builder.appModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The presenter arguments follow a fixed order ending with the AppManager from cacheProvider.
    // DoubleCheck keeps one MockListPresenter per component.
    this.presenterProvider =
        DoubleCheck.provider(
            MockListPresenterFactory.create(
                MembersInjectors.<MockListPresenter>noOp(),
                repositoryProvider,
                serviceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    this.mockExamActivityMembersInjector =
        MockExamActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Each activity passed here receives its presenter through the same memoized provider. Two
   * activities injected by one component therefore share that instance.
   */
  @Override
  public void inject(MockExamActivity activity) {
    mockExamActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MockModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The MockModule is checked first, then the AppComponent. Either one missing raises an
     * IllegalStateException with the class's canonical name.
     */
    public MockExamActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(MockModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMockExamComponent(this);
    }

    /**
     * A null module fails immediately with a NullPointerException. Calling this again replaces the
     * previous module.
     */
    public Builder appModule(MockModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No value is cached: gson() is called on each get(), and a null return throws a
   * NullPointerException with the message below. The remaining five wrappers follow this pattern.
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
   * Backs cacheProvider by calling appManager() on the AppComponent each time.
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
   * Backs appManagerProvider by calling repositoryManager() on the AppComponent. The concrete
   * MockModel factory is its only user.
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
