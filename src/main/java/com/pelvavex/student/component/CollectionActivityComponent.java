/*
 * Builds the dependency graph for a CollectionActivity. A Builder collects a CollectionExamModule
 * and an AppComponent, and build() creates the component. initialize then chains Provider objects:
 * AppComponent supplies the shared services, the module and SettingsModel produce the contract
 * model and view, and ListPresenter_Factory combines them into the presenter. inject hands the
 * presenter, a fragment array and a pager adapter to CollectionActivityMembersInjector, which sets
 * them on the activity. The providers must be created in dependency order, and no object is built
 * until a get() runs during inject.
 */
package com.pelvavex.student.component;

import android.app.Application;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.CollectionExamModule;
import com.pelvavex.student.di.module.CollectionExamProvideAdapterFactory;
import com.pelvavex.student.di.module.CollectionExamProvideFragmentsFactory;
import com.pelvavex.student.di.module.CollectionExamProvidePresenterFactory;
import com.pelvavex.student.di.module.CollectionExamProvideViewFactory;
import com.pelvavex.student.mvp.contract.NoticeContract;
import com.pelvavex.student.mvp.model.SettingsModel;
import com.pelvavex.student.mvp.model.SettingsModelFactory;
import com.pelvavex.student.mvp.presenter.ListPresenter;
import com.pelvavex.student.mvp.presenter.ListPresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.CollectionActivity;
import com.pelvavex.student.mvp.ui.activity.CollectionActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each Provider field is assigned once in initialize and only read after that. The
 * DoubleCheck-wrapped fields keep one instance per component object, so components made by
 * separate build() calls never share a model or presenter.
 */
public final class CollectionActivityComponent implements CollectionActivityComponent2 {
  private Provider<Application> application;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<NoticeContract.NoticeModel> collectionRepository;

  private Provider<NoticeContract.NoticeView> collectionApi;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<ListPresenter> collectionPresenter;

  private Provider<BaseFragment[]> lifecycleCallbacks;

  private Provider<FragmentPagerAdapter> fragmentPagerAdapter;

  /**
   * The only path by which the activity receives its fields; it holds the presenter, fragment and
   * adapter providers.
   */
  private MembersInjector<CollectionActivity> membersInjector;

  private Provider<SettingsModel> collectionModel;

  private Provider<Gson> gson;

  /**
   * Reachable only through Builder.build(), which has already checked both inputs, so the assert
   * can only document that builder is non-null.
   */
  private CollectionActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider fields as they are at that moment, so a
   * field passed before its own assignment would be passed as null. For example, collectionModel
   * needs repositoryManager, gson and application, so those three are assigned first.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new Provider<IRepositoryManager>() {
      // Copies the AppComponent reference once. get() then asks AppComponent again on every call
      // and caches nothing; a null answer becomes a NullPointerException carrying the message
      // below.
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

    // With DoubleCheck, the first get() builds the SettingsModel and every later get() on this
    // component returns that same object. noOp means nothing more is injected into it after
    // construction.
    this.collectionModel =
        DoubleCheck.provider(SettingsModelFactory.create(MembersInjectors.noOp(), repositoryManager, gson, application));

    // The module adapts the single memoized SettingsModel into the NoticeContract.NoticeModel that
    // the presenter takes.
    this.collectionRepository =
        DoubleCheck.provider(CollectionExamProvidePresenterFactory.create(builder.collectionModule, collectionModel));

    this.collectionApi =
        DoubleCheck.provider(CollectionExamProvideViewFactory.create(builder.collectionModule));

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

    // Takes seven providers, four of them plain AppComponent lookups. Injecting two activities
    // through one component yields one shared ListPresenter, while a new component from build()
    // yields a fresh one.
    this.collectionPresenter =
        DoubleCheck.provider(ListPresenter_Factory.create(MembersInjectors.noOp(), collectionRepository, collectionApi, rxErrorHandler, application, imageLoader, appManager));

    // The fragment array and the pager adapter come from the module alone and are memoized just
    // like the presenter.
    this.lifecycleCallbacks =
        DoubleCheck.provider(CollectionExamProvideFragmentsFactory.create(builder.collectionModule));

    this.fragmentPagerAdapter =
        DoubleCheck.provider(CollectionExamProvideAdapterFactory.create(builder.collectionModule));

    this.membersInjector =
        CollectionActivityMembersInjector.create(collectionPresenter, lifecycleCallbacks, fragmentPagerAdapter);
  }

  @Override
  public void inject(CollectionActivity activity) {
    // The first get() calls happen here. Pulling the presenter triggers the model, repository,
    // Gson and application lookups in turn.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CollectionExamModule collectionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * CollectionExamModule.
     */
    public CollectionActivityComponent2 build() {
      if (collectionModule == null) {
        throw new IllegalStateException(CollectionExamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectionActivityComponent(this);
    }

    /**
     * Null is rejected at once by Preconditions; a second call replaces the module stored earlier.
     */
    public Builder collectionModule(CollectionExamModule collectionModule) {
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
