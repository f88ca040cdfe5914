/*
 * Assembles the providers that supply an HiPresenter to HIFragment. A Builder collects an HiModule
 * and an AppComponent, build() checks that both are set, and initialize() chains the providers:
 * app services are read from AppComponent, HiModel feeds the module's HiContract.HiModel binding,
 * and that binding joins the module's view and the app services in HiPresenterFactory. inject()
 * hands the fragment to an injector built only from the presenter provider. Model, binding, view
 * and presenter are created on their first get() and kept once per component instance.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.HiModule;
import com.pelvavex.student.di.module.HiBindingFactory;
import com.pelvavex.student.di.module.HiViewFactory;
import com.pelvavex.student.mvp.contract.HiContract;
import com.pelvavex.student.mvp.model.HiModel;
import com.pelvavex.student.mvp.model.HiModelFactory;
import com.pelvavex.student.mvp.presenter.HiPresenter;
import com.pelvavex.student.mvp.presenter.HiPresenterFactory;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;
import com.pelvavex.student.mvp.ui.fragment.HIFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHIFragmentComponent implements HIFragmentInjector {
    /**
     * The model, binding, view and presenter providers are wrapped in DoubleCheck and keep their
     * first instance. The AppComponent-backed providers keep nothing and ask AppComponent again on
     * every get().
     */
    private Provider<HiModel> modelProvider;
    private Provider<HiContract.HiModel> serviceProvider;
    private Provider<HiContract.HiView> viewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> cacheProvider;
    private Provider<HiPresenter> presenterProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private MembersInjector<HIFragment> membersInjector;

    /**
     * Reachable only through builder().build(), which has already rejected a missing module or
     * AppComponent. The assert runs only when assertions are enabled.
     */
    private DaggerHIFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory captures the provider objects it is given, so a provider
     * field must be assigned before the line that passes it; otherwise the factory would hold null
     * and fail on its first get().
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // HiModel is built from the repository manager, Gson and Application providers. noOp means
        // no fields are injected into it after construction.
        this.modelProvider = dagger.internal.DoubleCheck.provider(HiModelFactory.create(MembersInjectors.<HiModel>noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's binding receives the cached HiModel provider and is itself cached, so the
        // presenter always gets the same HiContract.HiModel.
        this.serviceProvider = dagger.internal.DoubleCheck.provider(HiBindingFactory.create(builder.module, modelProvider));
        // The view comes from the module alone and is cached, so the presenter is tied to one view
        // object.
        this.viewProvider = dagger.internal.DoubleCheck.provider(HiViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.cacheProvider = new CacheProvider(builder.appComponent);
        // applicationProvider is passed here as well as to the model, so both read the same
        // AppComponent source.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(HiPresenterFactory.create(
                MembersInjectors.<HiPresenter>noOp(), serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));
        // The fragment injector receives only presenterProvider. Because that provider is cached,
        // fragments injected through one component draw the same presenter.
        this.membersInjector = HIFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HIFragment instance) {
        membersInjector.injectMembers(instance);
    }

    public static final class Builder {
        private HiModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so when neither input is set the exception names HiModule.
         */
        public HIFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(HiModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHIFragmentComponent(this);
        }

        /**
         * A null argument fails at once with NullPointerException rather than at build().
         */
        public Builder module(HiModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each AppComponent-backed provider forwards get() to one AppComponent method and checks the
     * result. A null return throws NullPointerException carrying the message shown.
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

    private static class CacheProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        CacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // AppManager reaches the presenter through the field named cacheProvider.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
