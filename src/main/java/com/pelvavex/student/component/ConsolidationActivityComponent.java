/*
 * Builds the dependency graph for a ConsolidationActivity, taking a NoteModule and an AppComponent
 * through its Builder. initialize first creates providers that forward to AppComponent, then
 * builds a ConsolidationModel from the repository manager, Gson and application. NoteModule
 * converts that model into the ConsolidationContract model and supplies the view, and
 * ConsolidationPresenter_Factory joins both with the remaining AppComponent services. inject
 * passes the presenter to ConsolidationActivityMembersInjector; nothing is created until that
 * injection calls get().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.NoteModule;
import com.pelvavex.student.di.module.NoteProvidePresenterFactory;
import com.pelvavex.student.di.module.NoteProvideViewFactory;
import com.pelvavex.student.mvp.contract.ConsolidationContract;
import com.pelvavex.student.mvp.model.ConsolidationModel;
import com.pelvavex.student.mvp.model.ConsolidationModelFactory;
import com.pelvavex.student.mvp.presenter.ConsolidationPresenter;
import com.pelvavex.student.mvp.presenter.ConsolidationPresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.ConsolidationActivity;
import com.pelvavex.student.mvp.ui.activity.ConsolidationActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Memoized providers give one ConsolidationModel and one ConsolidationPresenter per component
 * instance, shared across every activity injected through it.
 */
public final class ConsolidationActivityComponent implements ConsolidationActivityComponent2 {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<ConsolidationContract.ConsolidationModel> collectionRepository;

  private Provider<ConsolidationContract.ConsolidationView> collectionApi;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<ConsolidationPresenter> collectionPresenter;

  private MembersInjector<ConsolidationActivity> membersInjector;

  private Provider<ConsolidationModel> collectionModel;

  private Provider<Gson> gson;

  /**
   * Only build() can call this, after it has confirmed both inputs; the assert merely restates
   * that.
   */
  private ConsolidationActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is load-bearing: factories store the provider fields they receive, so assigning
   * collectionModel before gson would hand the factory a null Gson provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new Provider<IRepositoryManager>() {
      // The AppComponent is captured once and queried on every get() with no caching; a null
      // result becomes a NullPointerException with the message below.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public IRepositoryManager get() {
        return Preconditions.checkNotNull(
            appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gson = new Provider<Gson>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.application = new Provider<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built lazily and only once per component through DoubleCheck; noOp leaves the model without
    // further field injection.
    this.collectionModel =
        DoubleCheck.provider(ConsolidationModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    // NoteModule exposes the memoized ConsolidationModel as
    // ConsolidationContract.ConsolidationModel.
    this.collectionRepository =
        DoubleCheck.provider(NoteProvidePresenterFactory.create(builder.consolidationActivityModule, collectionModel));

    this.collectionApi =
        DoubleCheck.provider(NoteProvideViewFactory.create(builder.consolidationActivityModule));

    this.rxErrorHandler = new Provider<RxErrorHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imageLoader = new Provider<ImageLoader>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appManager = new Provider<AppManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppManager get() {
        return Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The memoized presenter is built on the first get(). Every later injection through this
    // component reuses that same ConsolidationPresenter.
    this.collectionPresenter =
        DoubleCheck.provider(ConsolidationPresenter_Factory.create(MembersInjectors.noOp(), collectionRepository, collectionApi, rxErrorHandler, application, imageLoader, appManager));

    // The injector receives just the presenter provider.
    this.membersInjector =
        ConsolidationActivityMembersInjector.create(collectionPresenter);
  }

  @Override
  public void inject(ConsolidationActivity activity) {
    // Starts the lazy construction: presenter first, then the model, the view and the AppComponent
    // services.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoteModule consolidationActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException on the first missing input, checking NoteModule before
     * AppComponent.
     */
    public ConsolidationActivityComponent2 build() {
      if (consolidationActivityModule == null) {
        throw new IllegalStateException(NoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ConsolidationActivityComponent(this);
    }

    /**
     * Null is rejected immediately by Preconditions; a repeated call replaces the stored module.
     */
    public Builder consolidationActivityModule(NoteModule consolidationActivityModule) {
      this.consolidationActivityModule = Preconditions.checkNotNull(consolidationActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
