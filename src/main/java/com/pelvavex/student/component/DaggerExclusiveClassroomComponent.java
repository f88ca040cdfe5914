/*
 * Builds the object graph behind ExclusiveClassroomActivity. AppComponent services feed an
 * ExclusiveTitleModel, and MessageModule adapts that model to the ExclusiveTitleContract model
 * interface while separately supplying the contract's view. ExclusiveTitlePresenterFactory joins
 * those two with the error handler, Application, image loader and app manager. A Builder collects
 * MessageModule and the AppComponent, refuses to build without either, and passes itself to the
 * constructor. The constructor's initialize() assigns every provider field in dependency order.
 * After construction, inject() is the only public instance method, and it delegates to the members
 * injector created last.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.MessageModelProvideFactory;
import com.pelvavex.student.di.module.MessageModule;
import com.pelvavex.student.di.module.MessageViewProvideFactory;
import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;
import com.pelvavex.student.mvp.model.ExclusiveTitleModel;
import com.pelvavex.student.mvp.model.ExclusiveTitleModelFactory;
import com.pelvavex.student.mvp.presenter.ExclusiveTitlePresenter;
import com.pelvavex.student.mvp.presenter.ExclusiveTitlePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ExclusiveClassroomActivity;
import com.pelvavex.student.mvp.ui.activity.ExclusiveClassroomActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies ExclusiveClassroomActivity with an ExclusiveTitlePresenter scoped to this component
 * instance. No dependency is resolved until an inject call needs it.
 */
@SuppressWarnings({
   "unchecked",
   "rawtypes"
 })
public final class DaggerExclusiveClassroomComponent implements ExclusiveClassroomComponent {
  // Fields are declared in the same order initialize() assigns them, and each is assigned exactly
  // once.
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<ExclusiveTitleModel> exclusiveClassroomModel;

  private Provider<ExclusiveTitleContract.ExclusiveTitleModel> exclusiveClassroomService;

  // Built by MessageModule with no other provider as input and cached, so the presenter always
  // sees the same view object.
  private Provider<ExclusiveTitleContract.ExclusiveTitleView> exclusiveClassroomView;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  // One presenter per component; the activity injector pulls it from here.
  private Provider<ExclusiveTitlePresenter> exclusiveClassroomPresenter;

  private MembersInjector<ExclusiveClassroomActivity> exclusiveClassroomActivityInjector;

  private DaggerExclusiveClassroomComponent(Builder builder) {
    // Only evaluated when assertions are enabled. build() has already refused a Builder missing
    // either input.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Providers are wired before use because each factory stores the provider references passed to
  // it. Swapping, say, the gson and exclusiveClassroomModel assignments would store a null
  // provider inside the model factory.
  private void initialize(final Builder builder) {
    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // One ExclusiveTitleModel per component, created lazily on first get(). noOp performs no
    // member injection on it.
    this.exclusiveClassroomModel =
        DoubleCheck.provider(
            ExclusiveTitleModelFactory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application));
    // The module maps the cached model to ExclusiveTitleContract.ExclusiveTitleModel. Caching keeps that
    // mapping to a single call.
    this.exclusiveClassroomService =
        DoubleCheck.provider(
            MessageModelProvideFactory.create(
                builder.module, exclusiveClassroomModel));
    this.exclusiveClassroomView =
        DoubleCheck.provider(
            MessageViewProvideFactory.create(builder.module));
    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // The presenter receives the module's cached model and view plus four AppComponent providers.
    // Its first get() resolves all of them, and DoubleCheck reuses the result afterward.
    this.exclusiveClassroomPresenter =
        DoubleCheck.provider(
            ExclusiveTitlePresenterFactory.create(
                MembersInjectors.noOp(),
                exclusiveClassroomService,
                exclusiveClassroomView,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
    // Created last because it needs the presenter provider.
    this.exclusiveClassroomActivityInjector =
        ExclusiveClassroomActivityMembersInjector.create(exclusiveClassroomPresenter);
  }

  @Override
  public void inject(ExclusiveClassroomActivity activity) {
    // Repeated calls on this component give each activity the same ExclusiveTitlePresenter.
    exclusiveClassroomActivityInjector.injectMembers(activity);
  }

  // This provider and the five after it forward to the AppComponent on every get(). None caches,
  // and each throws NullPointerException with this message on a null result.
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
    private MessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks MessageModule before AppComponent, so the missing module is the one reported when
     * both are unset. Each call creates an independent component.
     */
    public ExclusiveClassroomComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExclusiveClassroomComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for a null module here. Otherwise the value is
     * stored, replacing any earlier one, and the Builder is returned for chaining.
     */
    public Builder setModule(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
