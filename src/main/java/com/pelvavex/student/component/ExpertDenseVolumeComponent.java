/*
 * Builds the dependency chain that gives an ExpertDenseVolumeActivity a SettingsPresenter. The
 * AppComponent's repository manager, Gson and Application are adapted into providers that
 * construct SettingsModel2. SettingsModule turns that model into SettingsContract's model and also
 * supplies the view, and the presenter factory joins both with the error handler, image loader and
 * app manager. Bindings wrapped in DoubleCheck are created on first get() and kept for the
 * component's lifetime, while the AppComponent adapters call through each time. A component can
 * only be obtained from Builder.build() once a SettingsModule and an AppComponent are both set.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.SettingsBindingFactory;
import com.pelvavex.student.di.module.SettingsModule;
import com.pelvavex.student.di.module.SettingsViewFactory;
import com.pelvavex.student.mvp.contract.SettingsContract;
import com.pelvavex.student.mvp.model.SettingsModel2;
import com.pelvavex.student.mvp.model.SettingsModelFactory2;
import com.pelvavex.student.mvp.presenter.SettingsPresenter;
import com.pelvavex.student.mvp.presenter.SettingsPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ExpertDenseVolumeActivity;
import com.pelvavex.student.mvp.ui.activity.ExpertDenseVolumeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpertDenseVolumeComponent implements ExpertDenseVolumeComponent2 {
    private Provider<Gson> gsonProvider;

    private Provider<IRepositoryManager> extraProvider;
    private Provider<Application> applicationProvider;

    /**
     * Cached source of SettingsModel2, the input from which SettingsModule derives the contract's
     * model.
     */
    private Provider<SettingsModel2> repositoryProvider;
    /**
     * Yields SettingsContract's model, which SettingsModule builds from
     * repositoryProvider. It does not yield a presenter.
     */
    private Provider<SettingsContract.SettingsModel> presenterProvider;
    /**
     * Yields SettingsContract's view, taken from SettingsModule.
     */
    private Provider<SettingsContract.SettingsView> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Holds the single SettingsPresenter for this component; it is the only provider handed to the
     * activity's members injector.
     */
    private Provider<SettingsPresenter> presenterInstanceProvider;
    private MembersInjector<ExpertDenseVolumeActivity> injector;

    private ExpertDenseVolumeComponent(Builder builder) {
        // Only active with assertions enabled; otherwise a null builder fails with
        // NullPointerException when builder.appComponent is read.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignments follow dependency order because each factory captures the current field
     * value. If a provider were used before its own assignment, a null would be stored inside the
     * factory, and the failure would surface only on a later get(). The sequence is adapters,
     * SettingsModel2, the SettingsModule bindings, the presenter, then the injector.
     */
    private void initialize(final Builder builder) {
        this.extraProvider = new ExtraProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The memoized wrapper means every consumer in this component shares one SettingsModel2;
        // noOp skips any member injection on it.
        this.repositoryProvider =
                DoubleCheck.provider(
                        SettingsModelFactory2.create(
                                MembersInjectors.<SettingsModel2>noOp(),
                                extraProvider,
                                gsonProvider,
                                applicationProvider));

        // The module stored under the builder's expertDenseVolumeModule field is the
        // SettingsModule used by both contract bindings.
        this.presenterProvider = DoubleCheck.provider(SettingsBindingFactory.create(builder.expertDenseVolumeModule, repositoryProvider));
        this.moduleProvider = DoubleCheck.provider(SettingsViewFactory.create(builder.expertDenseVolumeModule));

        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Memoized, so repeated inject() calls on one component hand out the same
        // SettingsPresenter; a second component builds its own.
        this.presenterInstanceProvider =
                DoubleCheck.provider(
                        SettingsPresenterFactory.create(
                                MembersInjectors.<SettingsPresenter>noOp(),
                                presenterProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));

        this.injector =
                ExpertDenseVolumeActivityMembersInjector.create(presenterInstanceProvider);

    }

    @Override
    public void inject(ExpertDenseVolumeActivity activity) {
        // Everything the injector supplies comes from presenterInstanceProvider, so the first call
        // builds the cached presenter chain and later calls reuse it.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private SettingsModule expertDenseVolumeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first missing value, SettingsModule before
         * AppComponent; the returned type is the component interface.
         */
        public ExpertDenseVolumeComponent2 build() {
            if (expertDenseVolumeModule == null) {
                throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ExpertDenseVolumeComponent(this);
        }

        public Builder expertDenseVolumeModule(SettingsModule expertDenseVolumeModule) {
            // A null module throws NullPointerException here rather than at build(); calling again
            // replaces the previous module.
            this.expertDenseVolumeModule = Preconditions.checkNotNull(expertDenseVolumeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Not memoized: each get() asks appComponent afresh, so whether the Gson instance is shared is
     * up to AppComponent.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // If appComponent.gson() returns null, this throws NullPointerException with this
            // message. The adapters below follow the same rule for their own calls.
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts appComponent.repositoryManager() for SettingsModelFactory2 with the same null check.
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
