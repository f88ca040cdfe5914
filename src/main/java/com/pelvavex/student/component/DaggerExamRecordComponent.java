/*
 * Builds the dependencies for ExamRecordActivity. The injector there receives three items: a
 * SimplePresenter, an array of BaseFragment and a FragmentPagerAdapter. The presenter chain
 * matches the other components here: AppComponent services feed a SimpleModel, and
 * RecordFragmentModule maps that model to the EmptyContract model and supplies the EmptyContract
 * view. The module also produces the fragment array and the pager adapter, each taking only the
 * module as input. Builder.build() requires both RecordFragmentModule and the AppComponent. Every
 * value built from the module or the model is memoized per component instance.
 */
package com.pelvavex.student.component;

import android.app.Application;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.RecordFragmentAdapterProvideFactory;
import com.pelvavex.student.di.module.RecordFragmentArrayProvideFactory;
import com.pelvavex.student.di.module.RecordFragmentModelProvideFactory;
import com.pelvavex.student.di.module.RecordFragmentModule;
import com.pelvavex.student.di.module.RecordFragmentViewProvideFactory;
import com.pelvavex.student.mvp.contract.EmptyContract;
import com.pelvavex.student.mvp.model.SimpleModel;
import com.pelvavex.student.mvp.model.SimpleModelFactory;
import com.pelvavex.student.mvp.presenter.SimplePresenter;
import com.pelvavex.student.mvp.presenter.SimplePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ExamRecordActivity;
import com.pelvavex.student.mvp.ui.activity.ExamRecordActivityMembersInjector;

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
public final class DaggerExamRecordComponent implements ExamRecordComponent {
  // Each provider field is set once in initialize(). Several DoubleCheck wrappers then hold their
  // single instance for the component's lifetime.
  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<EmptyContract.EmptyModel> examRecordService;

  private Provider<EmptyContract.EmptyView> cacheService;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  // Shared presenter; every inject() through this component gets the same one.
  private Provider<SimplePresenter> examRecordPresenter;

  // Memoized fragment array from the module. Every injected activity receives the same array
  // object, not a copy made here.
  private Provider<com.jess.arms.base.BaseFragment[]> examRecordFragments;

  // Memoized pager adapter, produced by the module without any input from examRecordFragments or
  // other providers in this class.
  private Provider<FragmentPagerAdapter> fragmentPagerAdapter;

  // Holds the presenter, fragments and adapter providers and calls each one when injectMembers
  // runs.
  private MembersInjector<ExamRecordActivity> examRecordActivityInjector;

  private Provider<SimpleModel> examRecordModel;

  private Provider<IRepositoryManager> repositoryManager;

  private DaggerExamRecordComponent(Builder builder) {
    // Checked only when assertions are enabled. Builder.build() is the only caller and has
    // validated its fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Every field must be assigned before it is handed to a factory, because factories keep the
  // provider they receive. Reordering would pass null. examRecordService, for instance, needs
  // examRecordModel set above it.
  private void initialize(final Builder builder) {
    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // One SimpleModel per component, built from the repository manager, Gson and Application. The
    // noOp injector adds nothing after construction.
    this.examRecordModel =
        DoubleCheck.provider(
            SimpleModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManager,
                gson,
                application));
    // The module adapts the cached SimpleModel to EmptyContract.EmptyModel, and DoubleCheck caches
    // that result as well.
    this.examRecordService =
        DoubleCheck.provider(
            RecordFragmentModelProvideFactory.create(
                builder.module, examRecordModel));
    this.cacheService =
        DoubleCheck.provider(
            RecordFragmentViewProvideFactory.create(builder.module));
    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // Built on first request from the module's model and view plus four AppComponent services,
    // then reused.
    this.examRecordPresenter =
        DoubleCheck.provider(
            SimplePresenterFactory.create(
                MembersInjectors.noOp(),
                examRecordService,
                cacheService,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
    // These two providers are independent of the presenter chain above. Their position only has to
    // precede the injector that consumes them.
    this.examRecordFragments =
        DoubleCheck.provider(
            RecordFragmentArrayProvideFactory.create(builder.module));
    this.fragmentPagerAdapter =
        DoubleCheck.provider(
            RecordFragmentAdapterProvideFactory.create(builder.module));
    // The argument order here, presenter then fragments then adapter, must match what
    // ExamRecordActivityMembersInjector.create expects.
    this.examRecordActivityInjector =
        ExamRecordActivityMembersInjector.create(
            examRecordPresenter, examRecordFragments, fragmentPagerAdapter);
  }

  @Override
  public void inject(ExamRecordActivity activity) {
    // Supplies the activity with the cached presenter, fragment array and adapter.
    examRecordActivityInjector.injectMembers(activity);
  }

  // This adapter and the five after it call the AppComponent afresh on each get(). They throw
  // NullPointerException with this message if it returns null.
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
    private RecordFragmentModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing RecordFragmentModule is reported before a missing AppComponent. Each call creates
     * a component with its own cached presenter, fragments and adapter.
     */
    public ExamRecordComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            RecordFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExamRecordComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull. A second call replaces the module.
     */
    public Builder setModule(RecordFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
