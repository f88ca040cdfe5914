package com.pelvavex.student.component;

import android.app.Application;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.PracticeTabModule;
import com.pelvavex.student.di.module.PracticeTabModule_ProvideAdapterFactory;
import com.pelvavex.student.di.module.PracticeTabModule_ProvideFragmentsFactory;
import com.pelvavex.student.di.module.ProvideModelFactory;
import com.pelvavex.student.di.module.ProvideViewFactory;
import com.pelvavex.student.mvp.contract.DownloadContract;
import com.pelvavex.student.mvp.model.ExamPaperModel;
import com.pelvavex.student.mvp.model.ExamPaperModelFactory;
import com.pelvavex.student.mvp.presenter.SimplePresenter3;
import com.pelvavex.student.mvp.presenter.SimplePresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.MainUIFragment;
import com.pelvavex.student.mvp.ui.fragment.MainUIFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainUIComponentImpl implements MainUIFragmentInjector {
  private Provider<com.jess.arms.d.f> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ExamPaperModel> model;

  private Provider<DownloadContract.DownloadModel> service;

  private Provider<DownloadContract.DownloadView> dataService;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.d.c> appManagerProvider;

  private Provider<SimplePresenter3> presenter;

  private Provider<com.jess.arms.base.f[]> fragments;

  private Provider<FragmentPagerAdapter> adapter;

  private MembersInjector<MainUIFragment> injector;

  private MainUIComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.model =
        DoubleCheck.provider(
            ExamPaperModelFactory.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    this.service =
        DoubleCheck.provider(ProvideModelFactory.create(builder.mainUIModule, model));

    this.dataService =
        DoubleCheck.provider(ProvideViewFactory.create(builder.mainUIModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.presenter =
        DoubleCheck.provider(
            SimplePresenter_Factory.create(
                MembersInjectors.noOp(),
                service,
                dataService,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.fragments =
        DoubleCheck.provider(PracticeTabModule_ProvideFragmentsFactory.create(builder.mainUIModule));

    this.adapter =
        DoubleCheck.provider(PracticeTabModule_ProvideAdapterFactory.create(builder.mainUIModule));

    this.injector =
        MainUIFragment_MembersInjector.create(presenter, fragments, adapter);
  }

  @Override
  public void inject(MainUIFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private com.pelvavex.student.di.module.PracticeTabModule mainUIModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    public MainUIFragmentInjector build() {
      if (mainUIModule == null) {
        throw new IllegalStateException(com.pelvavex.student.di.module.PracticeTabModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new MainUIComponentImpl(this);
    }

    public Builder setMainUIModule(PracticeTabModule mainUIModule) {
      this.mainUIModule = Preconditions.checkNotNull(mainUIModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.d.f> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class AppManagerProvider implements Provider<com.jess.arms.d.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.c get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
