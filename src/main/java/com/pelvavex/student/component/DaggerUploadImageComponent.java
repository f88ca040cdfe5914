/*
 * Provides an UploadImageActivity with an ImageUploadPresenter and an ImagePicker, both drawn from
 * one ImagePickerModule plus an AppComponent. build() checks that both were set, then the
 * constructor runs initialize. initialize links AppComponent-backed providers into a cached
 * ImageUploadModel, which the module adapts. That model and the module's view flow into the
 * presenter. Unlike the presenter-only injectors, the activity's injector receives two providers,
 * the presenter and the module's ImagePicker, and inject() applies both.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ImagePickerModule;
import com.pelvavex.student.di.module.ProvideImagePickerFactory;
import com.pelvavex.student.di.module.ProvideOctonaryAFactory;
import com.pelvavex.student.di.module.ProvideOctonaryBFactory;
import com.pelvavex.student.mvp.contract.ImageUploadContract;
import com.pelvavex.student.mvp.model.ImageUploadModel;
import com.pelvavex.student.mvp.model.ImageUploadModelFactory;
import com.pelvavex.student.mvp.presenter.ImageUploadPresenter;
import com.pelvavex.student.mvp.presenter.ImageUploadPresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.UploadImageActivity;
import com.pelvavex.student.mvp.ui.activity.UploadImageActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUploadImageComponent implements UploadImageActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageUploadModel> imageUploadModelProvider;

  private Provider<ImageUploadContract.ImageUploadModel> provideModelProvider;

  private Provider<ImageUploadContract.ImageUploadView> provideViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ImageUploadPresenter> settingsPresenterProvider;

  private Provider<com.lzy.imagepicker.ImagePicker> provideImagePickerProvider;

  private MembersInjector<UploadImageActivity> uploadImageActivityMembersInjector;

  private DaggerUploadImageComponent(Builder builder) {
    // The assert runs only with assertions enabled, and build() never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because each create call receives the field's current
   * value. The image picker provider is set before the injector that needs it.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes one ImageUploadModel per component, and noOp() leaves its members
    // untouched after construction.
    this.imageUploadModelProvider =
        DoubleCheck.provider(
            ImageUploadModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module adapts the cached model to ImageUploadContract.ImageUploadModel. DoubleCheck
    // ensures the module method runs at most once.
    this.provideModelProvider =
        DoubleCheck.provider(ProvideOctonaryAFactory.create(builder.uploadImageModule, imageUploadModelProvider));

    // Built from the module only, so the view must already be held by the module instance passed
    // to the Builder.
    this.provideViewProvider =
        DoubleCheck.provider(ProvideOctonaryBFactory.create(builder.uploadImageModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The ImageUploadPresenter is created through ImageUploadPresenter_Factory and shared by every
    // activity injected through this component.
    this.settingsPresenterProvider =
        DoubleCheck.provider(
            ImageUploadPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideModelProvider,
                provideViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // The same module instance supplies the picker. DoubleCheck means every injected activity gets
    // the picker from its first call.
    this.provideImagePickerProvider =
        DoubleCheck.provider(ProvideImagePickerFactory.create(builder.uploadImageModule));

    // Argument order must match the injector's create signature: presenter provider first, picker
    // provider second.
    this.uploadImageActivityMembersInjector =
        UploadImageActivityMembersInjector.create(
            settingsPresenterProvider, provideImagePickerProvider);
  }

  /**
   * Injects both the cached presenter and the cached picker into the given activity on each call.
   */
  @Override
  public void inject(UploadImageActivity instance) {
    uploadImageActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private ImagePickerModule uploadImageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. Example: builder().appComponent(c).build() throws
     * IllegalStateException naming ImagePickerModule, and adding uploadImageModule(m) lets it
     * return a new component.
     */
    public UploadImageActivityInjector build() {
      if (uploadImageModule == null) {
        throw new IllegalStateException(ImagePickerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadImageComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, and calling again overwrites the earlier
     * module.
     */
    public Builder uploadImageModule(ImagePickerModule uploadImageModule) {
      this.uploadImageModule = Preconditions.checkNotNull(uploadImageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the AppComponent becomes a NullPointerException with the shown message at this
     * get().
     */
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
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

    /**
     * Delegates each request to the AppComponent without keeping the result.
     */
    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
