/*
 * Builds and holds the object graph that injects AccountInfoActivity, whose injected members are a
 * presenter and an ImagePicker. A Builder takes an AvatarPickerModule and an AppComponent, and
 * build() refuses to go on without either. initialize() chains Providers once: AppComponent
 * adapters feed a ResourceModel, the module exposes it as the PermissionContract model and
 * supplies the view, and those feed an AccountPresenter. The module also supplies the ImagePicker.
 * No object exists until inject() asks for one, and the memoized links keep a single instance of
 * each per component.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.AvatarPickerModule;
import com.pelvavex.student.di.module.AvatarPickerModule_ProvideImagePickerFactory;
import com.pelvavex.student.di.module.AvatarPickerViewFactory;
import com.pelvavex.student.di.module.ReviewModule_ProvideModelFactory;
import com.pelvavex.student.mvp.contract.PermissionContract;
import com.pelvavex.student.mvp.model.CommonModelFactory3;
import com.pelvavex.student.mvp.model.ResourceModel;
import com.pelvavex.student.mvp.presenter.AccountPresenter;
import com.pelvavex.student.mvp.presenter.CoursePresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivity;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAccountInfoActivityComponent implements AccountInfoActivityComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized: the first get() constructs the ResourceModel from the three adapters above, and
   * later calls return it unchanged.
   */
  private Provider<ResourceModel> accountModelProvider;

  /**
   * ResourceModel exposed as PermissionContract.PermissionModel by the module; memoized, so the
   * module method runs at most once per component.
   */
  private Provider<PermissionContract.PermissionModel> accountModelBindingProvider;

  /**
   * View binding built from the module with no other inputs, memoized like the model binding.
   */
  private Provider<PermissionContract.PermissionView> accountViewBindingProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Memoized presenter: two inject() calls on one component give both activities the same
   * AccountPresenter and its single view binding.
   */
  private Provider<AccountPresenter> accountInfoPresenterProvider;

  /**
   * ImagePicker comes from AvatarPickerModule alone and is memoized, so repeated inject() calls
   * hand out one picker per component.
   */
  private Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider;

  /**
   * Fills both injected members, taking its values from accountInfoPresenterProvider and
   * imagePickerProvider.
   */
  private MembersInjector<AccountInfoActivity> accountInfoActivityMembersInjector;

  /**
   * The assert only runs with JVM assertions enabled; the private constructor is reached only
   * through Builder.build(), which has already checked its inputs.
   */
  private DaggerAccountInfoActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each factory captures the provider references it is given, so every field must be assigned
   * before the line that passes it on; an earlier use would capture null. Only wiring happens
   * here, with no calls into AppComponent.
   */
  private void initialize(final Builder builder) {  
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // MembersInjectors.noOp() leaves the created model without member injection after
    // construction; the presenter factory gets the same.
    this.accountModelProvider = DoubleCheck.provider(CommonModelFactory3.create(MembersInjectors.noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
    this.accountModelBindingProvider = DoubleCheck.provider(ReviewModule_ProvideModelFactory.create(builder.accountInfoModule, accountModelProvider));
    this.accountViewBindingProvider = DoubleCheck.provider(AvatarPickerViewFactory.create(builder.accountInfoModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.accountInfoPresenterProvider = DoubleCheck.provider(CoursePresenterFactory2.create(MembersInjectors.noOp(), accountModelBindingProvider, accountViewBindingProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Must come before the members injector, its only consumer in this class.
    this.imagePickerProvider = DoubleCheck.provider(AvatarPickerModule_ProvideImagePickerFactory.create(builder.accountInfoModule));
    this.accountInfoActivityMembersInjector = AccountInfoActivityMembersInjector.create(accountInfoPresenterProvider, imagePickerProvider);
  }

  @Override
  public void inject(AccountInfoActivity accountInfoActivity) {  
    accountInfoActivityMembersInjector.injectMembers(accountInfoActivity);
  }

  /**
   * Setters overwrite earlier values, and every build() call yields a fresh component with its own
   * memoized graph over the same module and AppComponent.
   */
  public static final class Builder {
    private AvatarPickerModule accountInfoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {  
    }

    /**
     * AvatarPickerModule is checked first, so with both inputs unset the message names the module.
     */
    public AccountInfoActivityComponent build() {  
      if (accountInfoModule == null) {
        throw new IllegalStateException(AvatarPickerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountInfoActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once rather than waiting for build().
     */
    public Builder setAccountInfoModule(AvatarPickerModule accountInfoModule) {  
      this.accountInfoModule = Preconditions.checkNotNull(accountInfoModule);
      return this;
    }

    /**
     * Same null rule; this object is what all six adapter classes below read from.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Thin provider over appComponent.repositoryManager(). A null result throws NullPointerException rather than
   * propagating null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public com.jess.arms.integration.IRepositoryManager get() {  
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Each get() calls appComponent.gson() again, as this adapter is not wrapped in DoubleCheck.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public Gson get() {  
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Shared by the model factory and the presenter factory, each getting its value through a fresh
   * appComponent.application() call.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public Application get() {  
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Read only by the presenter factory; a null handler from AppComponent surfaces when the
   * presenter is first built.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      }
    }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    /**
     * Delegates on every call to appComponent.imageLoader(). Caching, if any, happens on the dependency's
     * side.
     */
    @Override
      public ImageLoader get() {  
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      }
    }

  /**
   * Last input of the presenter factory, with no caching on this side.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
      public com.jess.arms.integration.AppManager get() {  
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      }
    }
}
