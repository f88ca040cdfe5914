/*
 * Provides HIMessageListActivity with an HiMessagePresenter. The Builder takes an HiMessageModule
 * and an AppComponent. initialize() feeds three AppComponent services into HiMessageModel and lets
 * the module turn that model into an HiMessageContract.HiMessageModel and supply an HiMessageView.
 * It then joins those with the error handler, Application, image loader and AppManager in
 * HiMessagePresenterFactory. inject() passes the activity to an injector that draws on the
 * presenter provider. The model, binding, view and presenter are each built on first get() and
 * kept once per component instance.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.HiMessageModule;
import com.pelvavex.student.di.module.HiMessageBindingFactory;
import com.pelvavex.student.di.module.HiMessageViewFactory;
import com.pelvavex.student.mvp.contract.HiMessageContract;
import com.pelvavex.student.mvp.model.HiMessageModel;
import com.pelvavex.student.mvp.model.HiMessageModelFactory;
import com.pelvavex.student.mvp.presenter.HiMessagePresenter;
import com.pelvavex.student.mvp.presenter.HiMessagePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.HIMessageListActivity;
import com.pelvavex.student.mvp.ui.activity.HIMessageListActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHIMessageListActivityComponent implements HIMessageListActivityInjector {
    /**
     * Wrapped in DoubleCheck, so the first HiMessageModel made is returned on every later get() of
     * this component.
     */
    private Provider<HiMessageModel> modelProvider;
    private Provider<HiMessageContract.HiMessageModel> serviceProvider;
    private Provider<HiMessageContract.HiMessageView> viewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> cacheProvider;
    /**
     * Cached the same way. Because of this, two activities injected by one component would share
     * one presenter.
     */
    private Provider<HiMessagePresenter> presenterProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private MembersInjector<HIMessageListActivity> membersInjector;

    /**
     * Called only by Builder.build() after its checks. The assert is active only with assertions
     * enabled.
     */
    private DaggerHIMessageListActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers: set the module and appComponent, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only provider wiring happens here; no model, view or presenter exists until a get() reaches
     * it. Assignments follow dependencies, since each factory captures the provider references
     * passed to it.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // noOp means HiMessageModel gets no field injection after its constructor. All of its
        // inputs come from AppComponent.
        this.modelProvider = dagger.internal.DoubleCheck.provider(HiMessageModelFactory.create(MembersInjectors.<HiMessageModel>noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
        // Caching this binding keeps one HiMessageContract.HiMessageModel per component.
        this.serviceProvider = dagger.internal.DoubleCheck.provider(HiMessageBindingFactory.create(builder.module, modelProvider));
        // The module alone supplies the view, with no other provider as input.
        this.viewProvider = dagger.internal.DoubleCheck.provider(HiMessageViewFactory.create(builder.module));
        // Not cached: each get() asks AppComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.cacheProvider = new CacheProvider(builder.appComponent);
        // The presenter depends on the binding and view from the module plus four AppComponent
        // services. noOp skips its field injection.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(HiMessagePresenterFactory.create(
                MembersInjectors.<HiMessagePresenter>noOp(), serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));
        // Hands the activity injector the cached presenter provider, which is the only dependency
        // it receives.
        this.membersInjector = HIMessageListActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HIMessageListActivity instance) {
        membersInjector.injectMembers(instance);
    }

    public static final class Builder {
        private HiMessageModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when an input is unset. The module is checked first, so the
         * error names one class at a time.
         */
        public HIMessageListActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(HiMessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHIMessageListActivityComponent(this);
        }

        /**
         * Rejects null with NullPointerException immediately. A second call overwrites the first
         * module.
         */
        public Builder module(HiMessageModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule. This AppComponent backs all six forwarding providers below.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider keeps only the AppComponent and calls it on every get(). A null return
     * becomes a NullPointerException carrying the message shown.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application is passed to both the model and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * ImageLoader goes only to the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs the presenter's AppManager argument, which is carried in the field named
     * cacheProvider.
     */
    private static class CacheProvider implements Provider<AppManager> {
        private final AppComponent appComponent;


        CacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
