package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ReportModule;
import com.pelvavex.student.di.module.ReportProvidePresenterFactory;
import com.pelvavex.student.di.module.ReportProvideViewFactory;
import com.pelvavex.student.mvp.contract.SubClassContract;
import com.pelvavex.student.mvp.model.SubClassModel2;
import com.pelvavex.student.mvp.model.SubClassModel_Factory;
import com.pelvavex.student.mvp.presenter.SubClassPresenter;
import com.pelvavex.student.mvp.presenter.SubClassPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.ClassTabFragment;
import com.pelvavex.student.mvp.ui.fragment.ClassTabFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies ClassTabFragment with a SubClassPresenter built from ReportModule and appComponent.
 * Objects scoped here are shared by every inject call on the same instance.
 */
public final class DaggerClassTabFragmentComponent implements ClassTabFragmentInjector {
  private Provider<com.jess.arms.d.f> frameworkProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SubClassModel2> modelProvider;

  private Provider<SubClassContract.SubClassModel> contractModelProvider;

  private Provider<SubClassContract.SubClassView> contractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.d.c> extrasProvider;

  private Provider<SubClassPresenter> presenterProvider;

  private MembersInjector<ClassTabFragment> injector;

  /**
   * Called only from Builder.build, so both inputs are known to be set.
   */
  private DaggerClassTabFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order is required. Each factory stores the provider references passed to it, so a provider
   * must already be assigned when its consumer is created. Otherwise that factory would hold null.
   */
  private void initialize(final Builder builder) {

    // These call appComponent on each get(); nothing is cached at this level.
    this.frameworkProvider = new FrameworkProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck builds one SubClassModel2 on first use and returns the same object afterwards.
    this.modelProvider = DoubleCheck.provider(SubClassModel_Factory.create(MembersInjectors.<SubClassModel2>noOp(), frameworkProvider, gsonProvider, applicationProvider));
    // Must follow modelProvider, which it consumes.
    this.contractModelProvider = DoubleCheck.provider(ReportProvidePresenterFactory.create(builder.activityModule, modelProvider));
    this.contractViewProvider = DoubleCheck.provider(ReportProvideViewFactory.create(builder.activityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // Memoized, so every fragment injected through this component instance gets the same
    // SubClassPresenter.
    this.presenterProvider = DoubleCheck.provider(SubClassPresenterFactory.create(MembersInjectors.<SubClassPresenter>noOp(), contractModelProvider, contractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, extrasProvider));
    // Created last, since it needs presenterProvider to be complete.
    this.injector = ClassTabFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ClassTabFragment arg0) {
    injector.injectMembers(arg0);
  }

  public static final class Builder {
    private ReportModule activityModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * ReportModule and appComponent are both required. A missing one throws IllegalStateException
     * here rather than at first get().
     */
    public ClassTabFragmentInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassTabFragmentComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once. A repeated call replaces the module.
     */
    public Builder setActivityModule(ReportModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.b() on every get() and throws NullPointerException if it returns null.
   */
  private static class FrameworkProvider implements Provider<com.jess.arms.d.f> {
    private final com.jess.arms.b.a.a_2 appComponent;

    FrameworkProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as FrameworkProvider, over appComponent.f().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.b.a.a_2 appComponent;

    GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model and the presenter; delegates to appComponent.a().
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appComponent.c(); null is rejected.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appComponent.h(); null is rejected.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.d.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ExtrasProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.c get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
