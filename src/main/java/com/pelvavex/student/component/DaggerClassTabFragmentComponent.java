/*
 * Wires a ClassTabFragment with a SubClassPresenter through Dagger providers. A Builder from
 * newBuilder needs a ReportModule and an AppComponent before build, which constructs the component
 * and runs initialize once. initialize chains delegating providers over the AppComponent, a cached
 * SubClassModel2 built from the repository manager, Gson and application, the ReportModule's
 * contract model and view, and a cached presenter combining all of them. inject passes the
 * fragment to a members injector that pulls the presenter from its provider.
 */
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
 * Implements ClassTabFragmentInjector; cached objects belong to this instance, so separate
 * components never share a model or presenter.
 */
public final class DaggerClassTabFragmentComponent implements ClassTabFragmentInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached by DoubleCheck: the first get() creates the SubClassModel2 and every later get()
   * returns it.
   */
  private Provider<SubClassModel2> modelProvider;

  /**
   * Cached contract model, shared by everything on this component that asks for it.
   */
  private Provider<SubClassContract.SubClassModel> contractModelProvider;

  /**
   * Made by the module alone and cached after first use.
   */
  private Provider<SubClassContract.SubClassView> contractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extrasProvider;

  /**
   * Cached, so each inject on this component receives one and the same SubClassPresenter.
   */
  private Provider<SubClassPresenter> presenterProvider;

  /**
   * Assigned last in initialize; inject relies on it being set.
   */
  private MembersInjector<ClassTabFragment> injector;

  private DaggerClassTabFragmentComponent(Builder builder) {
    // Active only under enabled assertions; build is the only caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The sequence is fixed by dependencies: each factory takes the fields' current values, so a
   * provider must be assigned before it is passed, or the factory gets null.
   */
  private void initialize(final Builder builder) {

    // Delegating providers without caching; each get() calls the AppComponent again.
    this.frameworkProvider = new FrameworkProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // With the no-op members injector, the model is configured solely by its constructor
    // arguments.
    this.modelProvider = DoubleCheck.provider(SubClassModel_Factory.create(MembersInjectors.<SubClassModel2>noOp(), frameworkProvider, gsonProvider, applicationProvider));
    // ReportProvidePresenterFactory takes the module and the cached SubClassModel2 provider and
    // yields the SubClassContract.SubClassModel binding.
    this.contractModelProvider = DoubleCheck.provider(ReportProvidePresenterFactory.create(builder.activityModule, modelProvider));
    this.contractViewProvider = DoubleCheck.provider(ReportProvideViewFactory.create(builder.activityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // Arguments follow the factory's expected order: no-op injector, contract model, contract
    // view, error handler, application, image loader, app manager.
    this.presenterProvider = DoubleCheck.provider(SubClassPresenterFactory.create(MembersInjectors.<SubClassPresenter>noOp(), contractModelProvider, contractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, extrasProvider));
    // Keeps the presenter provider rather than a presenter, so construction waits until inject.
    this.injector = ClassTabFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Injects the fragment; the presenter is built on the first call on this component and reused
   * for every later fragment.
   */
  @Override
  public void inject(ClassTabFragment arg0) {
    injector.injectMembers(arg0);
  }

  /**
   * Fields begin null; the setters can run in either order, and a repeated call overwrites the
   * earlier value.
   */
  public static final class Builder {
    private ReportModule activityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * ReportModule is checked first, so with neither set the message names it; the setters already
     * throw on null, so these checks catch only setters never called.
     */
    public ClassTabFragmentInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassTabFragmentComponent(this);
    }

    public Builder setActivityModule(ReportModule activityModule) {
      // Throws NullPointerException immediately for null, so the failure points at the setter
      // call.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get() and throws NullPointerException if it returns null.
   */
  private static class FrameworkProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * Queried fresh on every get(); no result is retained.
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    FrameworkProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as FrameworkProvider, over appComponent.gson().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model and the presenter; delegates to appComponent.application().
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appComponent.rxErrorHandler(); null is rejected.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.imageLoader() on each get() and throws NullPointerException on a null
   * result.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appComponent.appManager(); null is rejected.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
