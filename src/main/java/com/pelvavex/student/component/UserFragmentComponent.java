/*
 * Builds what UserFragment needs to receive its CatalogPresenter. A NonaryModule and an
 * AppComponent go in through the Builder. initialize adapts AppComponent services as providers and
 * builds a cached VersionModel from three of them. It then asks the module for the CartModel (made
 * from that VersionModel) and for the CartView, and combines these with four AppComponent services
 * into a cached presenter. inject passes the fragment to a members injector that reads the
 * presenter provider. Only provider objects are created up front; the model and presenter appear
 * on the first inject.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.NonaryModule;
import com.pelvavex.student.di.module.ProvideNonaryAFactory;
import com.pelvavex.student.di.module.ProvideNonaryBFactory;
import com.pelvavex.student.mvp.model.VersionModel;
import com.pelvavex.student.mvp.model.VersionModelFactory;
import com.pelvavex.student.mvp.presenter.CatalogPresenter;
import com.pelvavex.student.mvp.presenter.CatalogPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.UserFragment;
import com.pelvavex.student.mvp.ui.fragment.UserFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserFragmentComponent implements UserFragmentInjector {
  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck-wrapped, giving one CatalogPresenter per component instance, created on the first
   * get.
   */
  private Provider<CatalogPresenter> userPresenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<VersionModel> userModelProvider;

  /**
   * Holds the CartModel that NonaryModule builds from the cached VersionModel; it is cached, so
   * the module method runs at most once.
   */
  private Provider<com.pelvavex.student.mvp.contract.CartContract.CartModel> userPresenterFactoryProvider;

  /**
   * CartView from NonaryModule; it needs no other input and is cached per component.
   */
  private Provider<com.pelvavex.student.mvp.contract.CartContract.CartView> userAdapterProvider;

  private MembersInjector<UserFragment> userFragmentMembersInjector;

  /**
   * Reached only through Builder.build, so both builder inputs are known to be non-null by now.
   */
  private UserFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Statement order follows the dependency chain: the repository, Gson and application providers
   * come first, then the model, then the module outputs, then the presenter. Each create call
   * keeps the references it is given, so a provider used before its assignment would be captured
   * as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get builds the VersionModel from the three providers above, and later gets return
    // that instance; noOp means no field injection on it.
    this.userModelProvider =
        DoubleCheck.provider(
            VersionModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // Uses the same NonaryModule instance the Builder received; it serves both module-provided
    // bindings.
    this.userPresenterFactoryProvider =
        DoubleCheck.provider(
            ProvideNonaryAFactory.create(builder.userModule, userModelProvider));
    this.userAdapterProvider =
        DoubleCheck.provider(ProvideNonaryBFactory.create(builder.userModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Presenter inputs are the module's model and view plus four AppComponent services, reusing
    // the application adapter made for the model.
    this.userPresenterProvider =
        DoubleCheck.provider(
            CatalogPresenterFactory.create(
                MembersInjectors.noOp(),
                userPresenterFactoryProvider,
                userAdapterProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Captures the presenter provider, so each injected fragment reads the cached presenter.
    this.userFragmentMembersInjector =
        UserFragment_MembersInjector.create(userPresenterProvider);
  }

  @Override
  public void inject(UserFragment userFragment) {
    // Can be called for several fragments, and they all receive the same presenter from this
    // component.
    userFragmentMembersInjector.injectMembers(userFragment);
  }

  /**
   * Setters fail fast on null with a NullPointerException; build checks for values that were never
   * set.
   */
  public static final class Builder {
    private NonaryModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder userModule(NonaryModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * NonaryModule is checked before AppComponent, so when both are unset the exception names
     * NonaryModule.
     */
    public UserFragmentInjector build() {
      if (userModule == null) {
        throw new IllegalStateException(NonaryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserFragmentComponent(this);
    }
  }

  /**
   * Looks up gson() on every get; a null result raises a NullPointerException with the message
   * given.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }


    public Gson provideGson() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * application() adapter shared by the model and the presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }


    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Per-get rxErrorHandler() lookup, used by the presenter only.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }


    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Per-get imageLoader() lookup, used by the presenter only.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }


    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Model-only input, needed only when the cached model is built.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideRepositoryManager();
    }


    public IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Per-get appManager() lookup with the same null check as the other adapters.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideAppManager();
    }


    public AppManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
