/*
 * Wires the dependencies a MaterialFragment needs to receive a DefaultPresenter. Shared objects
 * come from an AppComponent, and the notice-detail model and view come from a NoticeDetailModule.
 * Both must be given to the Builder before build(), whose private constructor calls initialize
 * once to create every Provider. The wrappers around the AppComponent are not cached, while the
 * MiscModel, contract model, view and presenter providers are memoized with DoubleCheck for the
 * life of the component. inject then delegates to a fragment members injector built from the
 * presenter provider alone.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.NoticeDetailModelFactory;
import com.pelvavex.student.di.module.NoticeDetailModule;
import com.pelvavex.student.di.module.NoticeDetailViewFactory;
import com.pelvavex.student.mvp.contract.NoticeDetailContract;
import com.pelvavex.student.mvp.model.MiscModel;
import com.pelvavex.student.mvp.model.MiscModelFactory;
import com.pelvavex.student.mvp.presenter.DefaultPresenter;
import com.pelvavex.student.mvp.presenter.DefaultPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.MaterialFragment;
import com.pelvavex.student.mvp.ui.fragment.MaterialFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMaterialComponent implements MaterialFragmentInjector {

  private Provider<Gson> gsonProvider;

  private Provider<MiscModel> modelProvider;

  /**
   * Holds the NoticeDetailModel that the module derives from MiscModel, which is the presenter's
   * first real dependency.
   */
  private Provider<NoticeDetailContract.NoticeDetailModel> repositoryProvider;

  /**
   * Holds the NoticeDetailView supplied by the module.
   */
  private Provider<NoticeDetailContract.NoticeDetailView> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppManager from the AppComponent.
   */
  private Provider<AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager that the MiscModel factory takes first.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<DefaultPresenter> presenterProvider;

  private MembersInjector<MaterialFragment> materialFragmentMembersInjector;

  private DaggerMaterialComponent(Builder builder) {
    // This check is active only with JVM assertions on. Only build() reaches this private
    // constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses providers assigned earlier, because create captures the Provider references at
   * call time. Moving the presenter or model steps above their inputs would hand them null
   * providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The MiscModel is created on the first get() and then reused. The no-op members injector
    // means nothing is injected into its fields through this path.
    this.modelProvider =
        DoubleCheck.provider(
            MiscModelFactory.create(
                MembersInjectors.<MiscModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // This step can only read builder.appModule, so the NoticeDetailModel depends on both the
    // module and the single shared MiscModel.
    this.repositoryProvider =
        DoubleCheck.provider(NoticeDetailModelFactory.create(builder.appModule, modelProvider));

    // Memoizing the view means the presenter and any later get() on this component see the same
    // NoticeDetailView.
    this.serviceProvider = DoubleCheck.provider(NoticeDetailViewFactory.create(builder.appModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The arguments are positional: no-op injector, contract model, view, error handler,
    // application, image loader, and the AppManager. The result is cached, so one DefaultPresenter
    // serves the whole component.
    this.presenterProvider =
        DoubleCheck.provider(
            DefaultPresenterFactory.create(
                MembersInjectors.<DefaultPresenter>noOp(),
                repositoryProvider,
                serviceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    this.materialFragmentMembersInjector =
        MaterialFragment_MembersInjector.create(
            presenterProvider);
  }

  /**
   * Every fragment passed here draws on the same memoized presenterProvider. Two fragments
   * injected by one component therefore get the same DefaultPresenter from that provider.
   */
  @Override
  public void inject(MaterialFragment fragment) {
    materialFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NoticeDetailModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The NoticeDetailModule is validated before the AppComponent. A missing value raises an
     * IllegalStateException rather than a NullPointerException later in initialize.
     */
    public MaterialFragmentInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(NoticeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaterialComponent(this);
    }

    /**
     * A null argument is rejected immediately by checkNotNull. A second call overwrites the stored
     * module.
     */
    public Builder appModule(NoticeDetailModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.gson() again with no caching. If that returns null, a
   * NullPointerException carries the message below. The other five wrapper classes repeat this
   * pattern for their own AppComponent methods.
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
   * Backs cacheProvider by reading appManager() from the AppComponent on every call.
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
   * Backs appManagerProvider by reading repositoryManager() from the AppComponent. The MiscModel
   * factory is its only consumer here.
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
