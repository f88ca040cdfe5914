/*
 * Hands an ExplainFragment its ProfilePresenter by chaining providers set up once in initialize().
 * Three adapters read the repository manager, Gson and Application from the AppComponent and feed
 * CacheModel. ProfileModule then derives the Profile contract's model from CacheModel and supplies
 * the view. The presenter factory combines these with the error handler, image loader and app
 * manager. inject() reaches the chain only through the members injector, which was given nothing
 * but the presenter provider.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProfileBindingFactory;
import com.pelvavex.student.di.module.ProfileModule;
import com.pelvavex.student.di.module.ProfileViewFactory;
import com.pelvavex.student.mvp.contract.ProfileContract;
import com.pelvavex.student.mvp.model.CacheModel;
import com.pelvavex.student.mvp.model.CacheModelFactory;
import com.pelvavex.student.mvp.presenter.ProfilePresenter;
import com.pelvavex.student.mvp.presenter.ProfilePresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.ExplainFragment;
import com.pelvavex.student.mvp.ui.fragment.ExplainFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger graph for ExplainFragment. It is built from ProfileModule, the Profile contract and
 * CacheModel. DoubleCheck bindings are created once and reused for this component's lifetime.
 */
public final class ExplainFragmentComponent implements ExplainFragmentComponent2 {
    /**
     * Each adapter field holds a wrapper that calls appComponent on every get() rather than
     * caching the result.
     */
    private Provider<Gson> gsonProvider;

    private Provider<IRepositoryManager> extraProvider;
    private Provider<Application> applicationProvider;

    private Provider<CacheModel> repositoryProvider;
    /**
     * Despite the name, this yields ProfileContract's model, which ProfileModule derives from
     * repositoryProvider.
     */
    private Provider<ProfileContract.ProfileModel> presenterProvider;
    /**
     * Yields ProfileContract's view, supplied by ProfileModule.
     */
    private Provider<ProfileContract.ProfileView> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * The memoized ProfilePresenter shared by every fragment injected through this component
     * instance.
     */
    private Provider<ProfilePresenter> presenterInstanceProvider;
    private MembersInjector<ExplainFragment> injector;

    private ExplainFragmentComponent(Builder builder) {
        // Effective only when assertions are enabled; otherwise a null builder fails on
        // builder.appComponent inside initialize().
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are read as arguments when each factory is created, so the order must match
     * dependencies: adapters, CacheModel, ProfileModule's model and view, presenter, injector.
     * Reordering so a provider is used before assignment would embed a null that fails on a later
     * get().
     */
    private void initialize(final Builder builder) {
        this.extraProvider = new ExtraProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The noOp members injector means CacheModel gets no field injection after its factory
        // constructs it.
        this.repositoryProvider =
                DoubleCheck.provider(
                        CacheModelFactory.create(
                                MembersInjectors.<CacheModel>noOp(),
                                extraProvider,
                                gsonProvider,
                                applicationProvider));

        // The builder's explainModule is a ProfileModule; the same instance backs both the model
        // and the view bindings.
        this.presenterProvider = DoubleCheck.provider(ProfileBindingFactory.create(builder.explainModule, repositoryProvider));
        this.moduleProvider = DoubleCheck.provider(ProfileViewFactory.create(builder.explainModule));

        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory receives applicationProvider as well, so CacheModel and the
        // presenter share the one adapter.
        this.presenterInstanceProvider =
                DoubleCheck.provider(
                        ProfilePresenterFactory.create(
                                MembersInjectors.<ProfilePresenter>noOp(),
                                presenterProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));

        this.injector =
                ExplainFragmentMembersInjector.create(presenterInstanceProvider);

    }

    @Override
    public void inject(ExplainFragment fragment) {
        // For example, injecting two ExplainFragment instances with one component gives both the
        // same cached ProfilePresenter; the first call is the one that builds it and, through it,
        // CacheModel.
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private ProfileModule explainModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming ProfileModule or the appComponent type, whichever
         * was never set. The last setter call wins.
         */
        public ExplainFragmentComponent2 build() {
            if (explainModule == null) {
                throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ExplainFragmentComponent(this);
        }

        public Builder explainModule(ProfileModule explainModule) {
            // A null argument throws NullPointerException immediately, so build() only ever sees
            // null when the setter was never called.
            this.explainModule = Preconditions.checkNotNull(explainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Throws NullPointerException with this message if appComponent.gson() returns null. Each
            // adapter below applies the same check to its own call.
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts appComponent.repositoryManager() for CacheModelFactory, applying the same null check
     * as the other adapters.
     */
    private static class ExtraProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ExtraProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
