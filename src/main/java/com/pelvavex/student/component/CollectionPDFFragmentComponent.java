/*
 * Builds the dependency graph for a CollectionPDFFragment. The Builder takes a WrongModule and an
 * AppComponent, and build() refuses to proceed without both. initialize wires AppComponent-backed
 * providers into CollectionModelFactory, passes the resulting model through WrongModule to get the
 * CollectionDetailContract model and view, and joins these with the error handler, image loader
 * and app manager in CollectionDetailPresenter_Factory. inject gives that presenter to
 * CollectionPDFFragmentMembersInjector. Creation is deferred until injection calls get().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.WrongModule;
import com.pelvavex.student.di.module.WrongProvidePresenterFactory;
import com.pelvavex.student.di.module.WrongProvideViewFactory;
import com.pelvavex.student.mvp.contract.CollectionDetailContract;
import com.pelvavex.student.mvp.model.CollectionModel;
import com.pelvavex.student.mvp.model.CollectionModelFactory;
import com.pelvavex.student.mvp.presenter.CollectionDetailPresenter;
import com.pelvavex.student.mvp.presenter.CollectionDetailPresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.CollectionPDFFragment;
import com.pelvavex.student.mvp.ui.fragment.CollectionPDFFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one memoized model and one memoized presenter per instance; distinct instances from
 * build() never share them.
 */
public final class CollectionPDFFragmentComponent implements CollectionPDFFragmentComponent2 {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<CollectionDetailContract.CollectionDetailModel> collectionRepository;

  private Provider<CollectionDetailContract.CollectionDetailView> collectionApi;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<CollectionDetailPresenter> collectionPresenter;

  private MembersInjector<CollectionPDFFragment> membersInjector;

  private Provider<CollectionModel> collectionModel;

  private Provider<Gson> gson;

  /**
   * Reached only from Builder.build(), so the builder argument is always a fully checked one.
   */
  private CollectionPDFFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field must exist before a factory that uses it is created; the factories capture
   * the field values at that moment, and a field still unassigned would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new Provider<IRepositoryManager>() {
      // Captures AppComponent once, then queries it anew on every get(); a null return triggers a
      // NullPointerException with the message below.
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

    // DoubleCheck makes the CollectionModel a single lazy instance: it is built on the first get()
    // and reused afterwards. noOp performs no extra injection into it.
    this.collectionModel =
        DoubleCheck.provider(CollectionModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    // WrongModule adapts the memoized CollectionModel into
    // CollectionDetailContract.CollectionDetailModel for the presenter.
    this.collectionRepository =
        DoubleCheck.provider(WrongProvidePresenterFactory.create(builder.collectionPDFFragmentModule, collectionModel));

    this.collectionApi =
        DoubleCheck.provider(WrongProvideViewFactory.create(builder.collectionPDFFragmentModule));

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

    // All seven inputs are providers, so nothing is constructed yet. Two fragments injected
    // through one component receive the same CollectionDetailPresenter.
    this.collectionPresenter =
        DoubleCheck.provider(CollectionDetailPresenter_Factory.create(MembersInjectors.noOp(), collectionRepository, collectionApi, rxErrorHandler, application, imageLoader, appManager));

    // Only the presenter is set on the fragment.
    this.membersInjector =
        CollectionPDFFragmentMembersInjector.create(collectionPresenter);
  }

  @Override
  public void inject(CollectionPDFFragment fragment) {
    // The first injection starts the chain of get() calls that builds the model, the view and the
    // presenter.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WrongModule collectionPDFFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs are reported one at a time, with the module checked first and the
     * AppComponent second.
     */
    public CollectionPDFFragmentComponent2 build() {
      if (collectionPDFFragmentModule == null) {
        throw new IllegalStateException(WrongModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectionPDFFragmentComponent(this);
    }

    /**
     * Preconditions rejects null right away; calling again overwrites the earlier module.
     */
    public Builder collectionPDFFragmentModule(WrongModule collectionPDFFragmentModule) {
      this.collectionPDFFragmentModule = Preconditions.checkNotNull(collectionPDFFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
