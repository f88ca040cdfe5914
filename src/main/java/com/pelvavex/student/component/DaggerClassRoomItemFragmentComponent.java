/*
 * Wires a ClassRoomItemFragment with a ClassRoomPresenter through Dagger providers. The caller
 * gets a Builder from newBuilder, supplies a PaperModule and an AppComponent, and calls build,
 * whose constructor runs initialize once. initialize links delegating providers for the
 * AppComponent's shared objects, a cached ClassRoomModel2 built from three of them, the
 * module-made contract model and view, and a cached presenter built from all of those. inject
 * forwards the fragment to a members injector that draws the presenter from that provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.PaperModule;
import com.pelvavex.student.di.module.PaperProvidePresenterFactory;
import com.pelvavex.student.di.module.PaperProvideViewFactory;
import com.pelvavex.student.mvp.contract.ClassRoomContract2;
import com.pelvavex.student.mvp.model.ClassRoomModel2;
import com.pelvavex.student.mvp.model.ClassRoomModel_Factory;
import com.pelvavex.student.mvp.presenter.ClassRoomPresenter;
import com.pelvavex.student.mvp.presenter.ClassRoomPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.ClassRoomItemFragment;
import com.pelvavex.student.mvp.ui.fragment.ClassRoomItemFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements ClassRoomItemFragmentInjector; each instance keeps its own cached model and
 * presenter, unshared with other built components.
 */
public final class DaggerClassRoomItemFragmentComponent implements ClassRoomItemFragmentInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> frameworkProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck keeps the first ClassRoomModel2 created and returns it on every later get().
   */
  private Provider<ClassRoomModel2> modelProvider;

  /**
   * Cached contract model; the presenter and this component share a single instance.
   */
  private Provider<ClassRoomContract2.ClassRoomModel> contractModelProvider;

  /**
   * Depends only on the PaperModule and is cached after the first get().
   */
  private Provider<ClassRoomContract2.ClassRoomView> contractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extrasProvider;

  /**
   * Cached, so every inject on this component hands out the same ClassRoomPresenter.
   */
  private Provider<ClassRoomPresenter> presenterProvider;

  /**
   * Set once in initialize and used by every inject call.
   */
  private MembersInjector<ClassRoomItemFragment> injector;

  private DaggerClassRoomItemFragmentComponent(Builder builder) {
    // Has effect only with assertions enabled; build is the only caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order is required: factories take the provider fields' current values, so each field must be
   * set before the line that passes it, or that factory would receive null.
   */
  private void initialize(final Builder builder) {

    // Uncached delegating providers that ask the AppComponent on each get().
    this.frameworkProvider = new FrameworkProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // A no-op members injector means the model gets its three constructor dependencies and nothing
    // more.
    this.modelProvider = DoubleCheck.provider(ClassRoomModel_Factory.create(MembersInjectors.<ClassRoomModel2>noOp(), frameworkProvider, gsonProvider, applicationProvider));
    // PaperProvidePresenterFactory takes the module and the cached ClassRoomModel2 provider and
    // yields the ClassRoomContract2.ClassRoomModel binding.
    this.contractModelProvider = DoubleCheck.provider(PaperProvidePresenterFactory.create(builder.activityModule, modelProvider));
    this.contractViewProvider = DoubleCheck.provider(PaperProvideViewFactory.create(builder.activityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // The presenter factory expects the no-op injector, contract model, contract view and then the
    // four app-wide providers in this order; applicationProvider is also used by the model.
    this.presenterProvider = DoubleCheck.provider(ClassRoomPresenterFactory.create(MembersInjectors.<ClassRoomPresenter>noOp(), contractModelProvider, contractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, extrasProvider));
    // Holds only the presenter provider, so nothing is constructed until inject runs.
    this.injector = ClassRoomItemFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Injects the given fragment; the first call on this component builds the presenter and later
   * calls, for any fragment, reuse it.
   */
  @Override
  public void inject(ClassRoomItemFragment arg0) {
    injector.injectMembers(arg0);
  }

  /**
   * Both fields are null until set; setter order does not matter and a second call replaces the
   * first value.
   */
  public static final class Builder {
    private PaperModule activityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The PaperModule is checked first, so when both are missing it is the one named; null passed
     * to a setter already threw, so only never-called setters reach these throws.
     */
    public ClassRoomItemFragmentInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(PaperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassRoomItemFragmentComponent(this);
    }

    public Builder setActivityModule(PaperModule activityModule) {
      // checkNotNull throws NullPointerException right away for null, so a bad argument fails at
      // the setter rather than in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.repositoryManager() anew and throws NullPointerException on null.
   */
  private static class FrameworkProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * Read on each get(); the component's results are never stored here.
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
   * Same delegation and null check as FrameworkProvider, over appComponent.gson().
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
   * Passed to both the model and the presenter factories; delegates to appComponent.application().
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
   * Delegates to appComponent.rxErrorHandler(); a null result throws.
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
   * Forwards to appComponent.imageLoader() on each get(), throwing NullPointerException if the
   * result is null.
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
   * Delegates to appComponent.appManager(); a null result throws.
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
