/*
 * Builds the dependency graph for a CollectionExamFragment from a RankModule and an AppComponent,
 * both given to the Builder. initialize creates AppComponent-backed providers for the repository
 * manager, Gson, application, error handler, image loader and app manager. It then feeds them to
 * CollectionModel_Factory and the RankModule factories to obtain the CollectionContract model and
 * view, and finally combines everything into a CollectionPresenter. inject passes only that
 * presenter to CollectionExamFragmentMembersInjector, and objects are built lazily on the first
 * get() during injection.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.RankModule;
import com.pelvavex.student.di.module.RankProvidePresenterFactory;
import com.pelvavex.student.di.module.RankProvideViewFactory;
import com.pelvavex.student.mvp.contract.CollectionContract;
import com.pelvavex.student.mvp.model.CollectionModel2;
import com.pelvavex.student.mvp.model.CollectionModel_Factory;
import com.pelvavex.student.mvp.presenter.CollectionPresenter;
import com.pelvavex.student.mvp.presenter.CollectionPresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.CollectionExamFragment;
import com.pelvavex.student.mvp.ui.fragment.CollectionExamFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every object wrapped by DoubleCheck lives as long as this component instance and is shared by
 * all fragments injected through it.
 */
public final class CollectionExamFragmentComponent implements CollectionExamFragmentComponent2 {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<CollectionContract.CollectionModel> collectionRepository;

  private Provider<CollectionContract.CollectionView> collectionApi;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<CollectionPresenter> collectionPresenter;

  private MembersInjector<CollectionExamFragment> membersInjector;

  private Provider<CollectionModel2> collectionModel;

  private Provider<Gson> gson;

  /**
   * Only build() calls this, after checking that both the module and the AppComponent are present.
   */
  private CollectionExamFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned strictly before use, because each factory keeps the provider references it
   * is handed. If presenter creation moved above rxErrorHandler, it would capture a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new Provider<IRepositoryManager>() {
      // Keeps the AppComponent reference. Each get() re-queries it without caching and throws
      // NullPointerException with the message below if the result is null.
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

    // The first get() constructs CollectionModel2 from the repository manager, Gson and
    // application; later calls return that same instance. noOp adds no field injection afterwards.
    this.collectionModel =
        DoubleCheck.provider(CollectionModel_Factory.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    // RankModule turns the memoized CollectionModel2 into the CollectionContract.CollectionModel
    // interface.
    this.collectionRepository =
        DoubleCheck.provider(RankProvidePresenterFactory.create(builder.collectionExamFragmentModule, collectionModel));

    // The view also comes only from the module, so whatever view object RankModule holds is what
    // the presenter receives.
    this.collectionApi =
        DoubleCheck.provider(RankProvideViewFactory.create(builder.collectionExamFragmentModule));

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

    // Because of DoubleCheck, a second fragment injected by this component gets the same
    // CollectionPresenter as the first.
    this.collectionPresenter =
        DoubleCheck.provider(CollectionPresenter_Factory.create(MembersInjectors.noOp(), collectionRepository, collectionApi, rxErrorHandler, application, imageLoader, appManager));

    // The injector sets only the presenter; no fragment array or adapter is involved here.
    this.membersInjector =
        CollectionExamFragmentMembersInjector.create(collectionPresenter);
  }

  @Override
  public void inject(CollectionExamFragment fragment) {
    // Triggers the lazy chain: presenter first, then the model and view, then the AppComponent
    // lookups.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RankModule collectionExamFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checked in the order module,
     * then AppComponent.
     */
    public CollectionExamFragmentComponent2 build() {
      if (collectionExamFragmentModule == null) {
        throw new IllegalStateException(RankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectionExamFragmentComponent(this);
    }

    /**
     * A null argument fails immediately instead of being caught later by build().
     */
    public Builder collectionExamFragmentModule(RankModule collectionExamFragmentModule) {
      this.collectionExamFragmentModule = Preconditions.checkNotNull(collectionExamFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
