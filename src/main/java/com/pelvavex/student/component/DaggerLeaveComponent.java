/*
 * Supplies a LeaveActivity with its dependencies. The Builder collects a ReportModule2 and an
 * AppComponent. initialize() links AppComponent adapters to a memoised CourseModel, the module's
 * LeaveModel and LeaveView, and a memoised CourseTablePresenter, in the order each provider is
 * needed. inject() gives the activity to a members injector fed by the presenter provider. Nothing
 * is built until the first inject(), and after that DoubleCheck returns the same model, view and
 * presenter for this component.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ReportModule2;
import com.pelvavex.student.di.module.ReportModule_ProvideModelFactory;
import com.pelvavex.student.di.module.ReportModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.LeaveContract;
import com.pelvavex.student.mvp.model.CourseModel;
import com.pelvavex.student.mvp.model.CourseModelFactory;
import com.pelvavex.student.mvp.presenter.CourseTablePresenter;
import com.pelvavex.student.mvp.presenter.CourseTablePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.LeaveActivity;
import com.pelvavex.student.mvp.ui.activity.LeaveActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("cast")
public final class DaggerLeaveComponent implements LeaveActivityInjector {
  private Provider<Application> applicationProvider;

  /**
   * The CourseModel, built once; only serviceProvider draws on it.
   */
  private Provider<CourseModel> modelProvider;

  /**
   * The LeaveContract model that the presenter receives, produced by ReportModule2 from the
   * CourseModel and memoised.
   */
  private Provider<LeaveContract.LeaveModel> serviceProvider;

  /**
   * Comes from ReportModule2 with no other inputs and is kept after the first call.
   */
  private Provider<LeaveContract.LeaveView> dataProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Returns the AppComponent's AppManager, with a fresh call on every get().
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<CourseTablePresenter> presenterProvider;

  private MembersInjector<LeaveActivity> leaveActivityMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private DaggerLeaveComponent(Builder builder) {
    // Checked only under -ea; build() always supplies a non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    // Use builder().module(r).appComponent(c).build() to get a LeaveActivityInjector.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters are created before the model factory that captures them; any field not yet
    // assigned would be captured as null.
    this.frameworkProvider = new FrameworkObjectProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // noOp() skips member injection on the new CourseModel. On the first request it is built from
    // one repository manager, one Gson and one Application pulled through the adapters, and it is
    // reused afterwards.
    this.modelProvider =
        DoubleCheck.provider(
            CourseModelFactory.create(
                MembersInjectors.noOp(), frameworkProvider, gsonProvider, applicationProvider));

    this.serviceProvider =
        DoubleCheck.provider(ReportModule_ProvideModelFactory.create(builder.module, modelProvider));

    this.dataProvider = DoubleCheck.provider(ReportModule_ProvideViewFactory.create(builder.module));

    // These are not memoised, so each get() calls the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Memoised: all activities injected by one component share a single CourseTablePresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CourseTablePresenterFactory.create(
                MembersInjectors.noOp(),
                serviceProvider,
                dataProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    // Comes after presenterProvider because it captures it.
    this.leaveActivityMembersInjector =
        LeaveActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LeaveActivity activity) {
    // The first call triggers the whole lazy chain, from presenter to model to AppComponent
    // lookups.
    leaveActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportModule2 module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * ReportModule2 is checked first, then the AppComponent, each failure raising
     * IllegalStateException. Each success returns a new component.
     */
    public LeaveActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ReportModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeaveComponent(this);
    }

    public Builder module(ReportModule2 module) {
      // Null throws NullPointerException at once; a later call overwrites the earlier value.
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
     * Stored for lazy use; the AppComponent is queried only inside get().
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Null from appComponent.rxErrorHandler() is turned into NullPointerException with this message; each
      // adapter here checks its own method the same way.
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
