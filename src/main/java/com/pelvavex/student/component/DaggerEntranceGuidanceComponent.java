/*
 * Wires EntranceGuidanceActivity to a WebViewPresenter through a chain of providers. The
 * AppComponent supplies the repository manager, Gson, Application, error handler, image loader and
 * app manager, and a CommonModel is built from the first three. ScoreModule2 turns that model into
 * the WebContract.WebModel and also supplies the WebContract.WebView2, and the presenter factory
 * combines all of these. Callers set both ScoreModule2 and the AppComponent on the Builder before
 * build(), which runs initialize() once to assemble the graph. The model, the module's two outputs
 * and the presenter are each cached by DoubleCheck, while the AppComponent-backed providers query
 * the AppComponent on every get().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ScoreModelProvideFactory;
import com.pelvavex.student.di.module.ScoreModule2;
import com.pelvavex.student.di.module.ScoreViewProvideFactory;
import com.pelvavex.student.mvp.contract.WebContract;
import com.pelvavex.student.mvp.model.CommonModel;
import com.pelvavex.student.mvp.model.CommonModelFactory;
import com.pelvavex.student.mvp.presenter.WebViewPresenter;
import com.pelvavex.student.mvp.presenter.WebViewPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.EntranceGuidanceActivity;
import com.pelvavex.student.mvp.ui.activity.EntranceGuidanceActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
 })
public final class DaggerEntranceGuidanceComponent implements EntranceGuidanceComponent {
  // Every provider field is assigned exactly once, inside initialize(), and none of them creates
  // anything until a get() call reaches it.
  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<WebContract.WebModel> entranceGuidanceService;

  private Provider<WebContract.WebView2> cacheService;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  // Cached presenter; every inject() made through this component instance receives this same
  // object.
  private Provider<WebViewPresenter> entranceGuidancePresenter;

  // Calls entranceGuidancePresenter.get() when injectMembers runs, so the presenter is first
  // created at the first inject().
  private MembersInjector<EntranceGuidanceActivity> entranceGuidanceActivityInjector;

  private Provider<CommonModel> entranceGuidanceModel;

  private Provider<IRepositoryManager> repositoryManager;

  private DaggerEntranceGuidanceComponent(Builder builder) {
    // The assert only fires when assertions are enabled. The constructor is private and is reached
    // only from Builder.build(), which has already rejected missing inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each factory keeps the provider objects it receives. Every field must
  // therefore be assigned before it is passed on. Moving the CommonModelFactory call above the
  // gson assignment, for example, would hand it a null provider.
  private void initialize(final Builder builder) {
    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck memoizes, so one CommonModel exists per component. MembersInjectors.noOp()
    // leaves the model's fields untouched after construction.
    this.entranceGuidanceModel =
        DoubleCheck.provider(
            CommonModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));
    // The module derives the WebModel from the cached CommonModel. Because this is also memoized,
    // the module method runs at most once per component.
    this.entranceGuidanceService =
        DoubleCheck.provider(
            ScoreModelProvideFactory.create(
                builder.module, entranceGuidanceModel));
    this.cacheService =
        DoubleCheck.provider(
            ScoreViewProvideFactory.create(builder.module));
    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // The presenter depends on the module's model and view plus four AppComponent services. Each
    // of those is resolved only when the presenter itself is first requested.
    this.entranceGuidancePresenter =
        DoubleCheck.provider(
            WebViewPresenterFactory.create(
                MembersInjectors.noOp(),
                entranceGuidanceService,
                cacheService,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
    this.entranceGuidanceActivityInjector =
        EntranceGuidanceActivityMembersInjector.create(entranceGuidancePresenter);
  }

  @Override
  public void inject(EntranceGuidanceActivity activity) {
    // A second activity injected through the same component receives the same presenter instance
    // as the first.
    entranceGuidanceActivityInjector.injectMembers(activity);
  }

  // This class and the five below share one shape. Each get() calls the matching AppComponent
  // method again and throws NullPointerException with the given message if it returns null.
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
    private ScoreModule2 module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when neither is set the exception names
     * ScoreModule2. Each build() call makes a new component with its own cached instances.
     */
    public EntranceGuidanceComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ScoreModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntranceGuidanceComponent(this);
    }

    /**
     * Preconditions.checkNotNull makes a null argument fail here with NullPointerException rather
     * than in build(). A later call replaces the stored module, and the method returns this so
     * calls can be chained.
     */
    public Builder setModule(ScoreModule2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
