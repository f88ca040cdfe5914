/*
 * Assembles the dependencies for an InfoSettingActivity. The Builder must receive an ExamModule
 * and an AppComponent before build(). initialize() then chains AppComponent adapters into a
 * memoised UserInfoModel, the module's ProfileEditModel and ProfileEditView, and a memoised
 * SetInfoPresenter. inject() passes the activity to a members injector driven by the presenter
 * provider. Adapters never cache, while DoubleCheck holds one model, view and presenter per
 * component, created only when first requested.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ExamModule;
import com.pelvavex.student.di.module.ExamModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ExamModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.ProfileEditContract;
import com.pelvavex.student.mvp.model.UserInfoModelFactory;
import com.pelvavex.student.mvp.presenter.SetInfoPresenter;
import com.pelvavex.student.mvp.presenter.SetInfoPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.InfoSettingActivity;
import com.pelvavex.student.mvp.ui.activity.InfoSettingActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("cast")
public final class DaggerInfoSettingComponent implements InfoSettingActivityInjector {
  private Provider<Application> applicationProvider;

  /**
   * The UserInfoModel, memoised; it reaches the presenter only through serviceProvider.
   */
  private Provider<com.pelvavex.student.mvp.model.UserInfoModel> modelProvider;

  /**
   * The ExamModule maps the memoised UserInfoModel to this ProfileEditModel, and DoubleCheck
   * stores the first result.
   */
  private Provider<ProfileEditContract.ProfileEditModel> serviceProvider;

  /**
   * Built from the module alone and then kept, so every consumer in this component shares one
   * view.
   */
  private Provider<ProfileEditContract.ProfileEditView> dataProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Delivers the AppComponent's AppManager on each get(); nothing here caches it.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<SetInfoPresenter> presenterProvider;

  private MembersInjector<InfoSettingActivity> infoSettingActivityMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private DaggerInfoSettingComponent(Builder builder) {
    // Effective only with assertions on; build() is the sole caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    // Chain builder().module(e).appComponent(c).build() to obtain an InfoSettingActivityInjector.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent adapters have to exist before UserInfoModelFactory.create captures them;
    // reversing the order would pass null providers.
    this.frameworkProvider = new FrameworkObjectProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Example: the first inject() asks for the presenter, which asks serviceProvider, which asks
    // this provider. The model is then built once from the repository manager, Gson and
    // Application, with no member injection (noOp()).
    this.modelProvider =
        DoubleCheck.provider(
            UserInfoModelFactory.create(
                MembersInjectors.noOp(), frameworkProvider, gsonProvider, applicationProvider));

    // Must follow modelProvider, which it captures.
    this.serviceProvider =
        DoubleCheck.provider(ExamModule_ProvideModelFactory.create(builder.module, modelProvider));

    this.dataProvider = DoubleCheck.provider(ExamModule_ProvideViewFactory.create(builder.module));

    // Fresh AppComponent lookups on every get(); only the presenter factory uses these three.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Memoised, so each activity injected through this component receives the same
    // SetInfoPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            SetInfoPresenterFactory.create(
                MembersInjectors.noOp(),
                serviceProvider,
                dataProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    // Assigned last because it captures presenterProvider.
    this.infoSettingActivityMembersInjector =
        InfoSettingActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InfoSettingActivity activity) {
    // Object creation starts here, on the first call, and the stored instances are reused after
    // that.
    infoSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ExamModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the message names
     * ExamModule. Every successful build() yields an independent component.
     */
    public InfoSettingActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoSettingComponent(this);
    }

    public Builder module(ExamModule module) {
      // Null throws NullPointerException immediately; repeat calls replace the stored module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    /**
     * The AppComponent is read only inside get(), never in the constructor.
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Converts a null from appComponent.rxErrorHandler() into NullPointerException with this message; the
      // other adapters apply the same check to their own methods.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FrameworkObjectProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    FrameworkObjectProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
