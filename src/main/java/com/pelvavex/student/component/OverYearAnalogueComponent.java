/*
 * Builds the dependencies handed to OverYearAnalogueActivity. A Builder gathers an AvatarModule
 * and an app component, build() throws unless both are present, and the private constructor runs
 * initialize(), which assigns every provider after the ones it consumes. Six nested classes
 * forward each get() to the app component without storing results. The account model, avatar
 * model, avatar view and tab pager presenter providers are wrapped in DoubleCheck, so each yields
 * one shared object per component after its first successful get(). inject() gives the activity to
 * the members injector built on the presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.AvatarModule;
import com.pelvavex.student.di.module.AvatarModelFactory;
import com.pelvavex.student.di.module.AvatarViewFactory;
import com.pelvavex.student.mvp.contract.AvatarContract;
import com.pelvavex.student.mvp.model.AccountModelFactory;
import com.pelvavex.student.mvp.presenter.TabPagerPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.OverYearAnalogueActivity;
import com.pelvavex.student.mvp.ui.activity.OverYearAnalogueActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only Builder.build() creates instances, after confirming both inputs are set.
 */
public final class OverYearAnalogueComponent implements OverYearAnalogueActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * DoubleCheck-cached account model, consumed solely by the avatar model provider.
   */
  private Provider<com.pelvavex.student.mvp.model.AccountModel> accountModelProvider;
  private Provider<AvatarContract.AvatarModel> avatarModelProvider;
  private Provider<AvatarContract.AvatarView> avatarViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private Provider<com.pelvavex.student.mvp.presenter.TabPagerPresenter> tabPagerPresenterProvider;
  /**
   * Needs the presenter provider, so initialize() assigns it last.
   */
  private MembersInjector<OverYearAnalogueActivity> activityMembersInjector;

  /**
   * Assertions are usually off at run time, so this check is a backup to the ones in build().
   */
  private OverYearAnalogueComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder whose module and app component are still null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Covers the unchecked assignment of the raw forwarding providers to the generically typed
   * fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // A no-op injector plus the three forwarding providers assigned just above; placing this
    // earlier would pass null fields to AccountModelFactory.
    this.accountModelProvider =
        DoubleCheck.provider(
            AccountModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // Combines the module with the cached account model provider; the resulting avatar model is
    // itself cached.
    this.avatarModelProvider =
        DoubleCheck.provider(AvatarModelFactory.create(builder.module, accountModelProvider));
    // Relies only on the module, so one cached view serves every get() on this component.
    this.avatarViewProvider = DoubleCheck.provider(AvatarViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // applicationProvider is shared with the account model factory; the presenter is cached, so
    // every later get() returns the first instance.
    this.tabPagerPresenterProvider =
        DoubleCheck.provider(
            TabPagerPresenterFactory.create(
                MembersInjectors.noOp(),
                avatarModelProvider,
                avatarViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.activityMembersInjector =
        OverYearAnalogueActivityMembersInjector.create(tabPagerPresenterProvider);
  }

  @Override
  public void inject(OverYearAnalogueActivity activity) {
    // The members injector does all the work; with a cached presenter, repeated injections through
    // this component receive the same presenter.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AvatarModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * With neither field set, the AvatarModule message wins because the module check comes first.
     */
    public OverYearAnalogueActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(AvatarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OverYearAnalogueComponent(this);
    }

    /**
     * Null fails immediately through checkNotNull; a second call replaces the first module.
     */
    public Builder setModule(AvatarModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same fail-fast null check, so build() only ever sees unset or non-null values.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This holds just the app component reference and calls appComponent.repositoryManager() on each get(). Nothing
   * is looked up when it is constructed.
   */
  private static class RepositoryManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      // If appComponent.repositoryManager() returns null, this raises NullPointerException with the message below
      // rather than supplying null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Keeps no Gson; appComponent.gson() is called on every get() and null is rejected.
   */
  private static class GsonProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Gson provide() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() asks appComponent.application() again, even though two factories share this
   * provider.
   */
  private static class ApplicationProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Application provide() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding rule for appComponent.rxErrorHandler(): a null result throws
   * NullPointerException.
   */
  private static class RxErrorHandlerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the presenter factory; the loader comes fresh from appComponent.imageLoader() on
   * every get().
   */
  private static class ImageLoaderProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ImageLoader provide() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last of the six forwarding providers; like the others, its only state is the app component.
   */
  private static class AppManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.jess.arms.integration.AppManager provide() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
