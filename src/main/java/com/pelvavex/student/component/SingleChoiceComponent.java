/*
 * Prepares the dependencies of a SingleChoiceFragment and injects its presenter. A Builder gathers
 * a SingleChoiceModule and an AppComponent, and build() throws unless both were given.
 * Construction runs initialize once to chain the providers. AppComponent services create a cached
 * NoticeModel. The module turns that model into the ItemListenerContract model and supplies the
 * contract view. These, plus more AppComponent services, create a cached ChoicePresenter, which
 * inject hands to the fragment.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SingleChoiceModule;
import com.pelvavex.student.di.module.SingleChoiceModuleProvideModelFactory;
import com.pelvavex.student.di.module.SingleChoiceModuleProvideViewFactory;
import com.pelvavex.student.mvp.contract.ItemListenerContract;
import com.pelvavex.student.mvp.model.NoticeModel;
import com.pelvavex.student.mvp.model.NoticeModelFactory;
import com.pelvavex.student.mvp.presenter.ChoicePresenter;
import com.pelvavex.student.mvp.presenter.ChoicePresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.SingleChoiceFragment;
import com.pelvavex.student.mvp.ui.fragment.SingleChoiceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingleChoiceComponent implements SingleChoiceFragmentInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck keeps the first NoticeModel built, so this component returns the same instance on
   * every request.
   */
  private Provider<NoticeModel> model;

  /**
   * Holds ItemListenerContract's model, built by the module from model. The presenter factory
   * takes it as its first contract argument.
   */
  private Provider<ItemListenerContract.ItemListenerModel> viewProvider;

  /**
   * Holds ItemListenerContract's view, built by the module with no further inputs.
   */
  private Provider<ItemListenerContract.ItemListenerView> helperProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;

  private Provider<ChoicePresenter> presenterProvider;

  private MembersInjector<SingleChoiceFragment> injector;

  private SingleChoiceComponent(Builder builder) {
    // Active only with JVM assertions enabled. If they are off, a null builder causes a
    // NullPointerException in initialize instead.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires model, contract parts and presenter from the module and the app component.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not cached: each get() on these adapters calls the AppComponent accessor again.
    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Must come before viewProvider, because Java hands the module factory the field's value at
    // that moment, which would still be null otherwise. DoubleCheck builds the NoticeModel only on
    // the first get().
    this.model =
        DoubleCheck.provider(
            NoticeModelFactory.create(
                MembersInjectors.<NoticeModel>noOp(),
                serviceProvider,
                gsonProvider,
                applicationProvider));

    this.viewProvider =
        DoubleCheck.provider(SingleChoiceModuleProvideModelFactory.create(builder.module, model));

    this.helperProvider = DoubleCheck.provider(SingleChoiceModuleProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // All providers passed here are already set by the earlier lines. The presenter is cached per
    // component: two fragments injected through one component share it, and a second component
    // builds another.
    this.presenterProvider =
        DoubleCheck.provider(
            ChoicePresenterFactory.create(
                MembersInjectors.<ChoicePresenter>noOp(),
                viewProvider,
                helperProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));

    // The fragment's members injector is created from the presenter provider only, so the
    // presenter is all it can inject.
    this.injector = SingleChoiceFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SingleChoiceFragment fragment) {
    // build() is the only path to the private constructor, so initialize has always set injector
    // before this runs.
    injector.injectMembers(fragment);
  }

  /**
   * Setters reject null immediately through checkNotNull. build() rejects any input that was never
   * set.
   */
  public static final class Builder {
    private SingleChoiceModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SingleChoiceFragmentInjector build() {
      // The module is tested first. For example, builder().appComponent(c).build() throws
      // IllegalStateException naming SingleChoiceModule's canonical class name.
      if (module == null) {
        throw new IllegalStateException(SingleChoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SingleChoiceComponent(this);
    }

    public Builder module(SingleChoiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Raw Provider adapter forwarding get() to an AppComponent accessor. These raw types explain the
   * unchecked suppression on initialize.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null accessor result turns into a NullPointerException carrying the message below, on
     * every get() that receives it.
     */
    public com.jess.arms.integration.IRepositoryManager provideService() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideService();
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideGson();
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideApplication();
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideRxErrorHandler();
    }
  }

  private static class ImageLoaderProvider implements Provider {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideImageLoader();
    }
  }

  private static class RepositoryManagerProvider implements Provider {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Gives the presenter factory the AppComponent's AppManager as its final argument.
     */
    public com.jess.arms.integration.AppManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
 public Object get() {
      return provideRepositoryManager();
    }
  }
}
