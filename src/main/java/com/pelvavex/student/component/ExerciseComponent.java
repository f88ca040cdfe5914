/*
 * Supplies an ExerciseActivity with an ExercisePresenter by linking providers inside one component
 * instance. The AppComponent's Gson, repository manager and Application feed ExerciseModel.
 * ProfileModule then turns that model into ExerciseContract's model and also provides the
 * contract's view. The presenter factory combines both with the error handler, image loader and
 * app manager. The four DoubleCheck bindings are built lazily and kept for the component's
 * lifetime, while the AppComponent adapters query it on every get().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProfileModelProvideFactory;
import com.pelvavex.student.di.module.ProfileModule;
import com.pelvavex.student.di.module.ExerciseViewFactory;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.model.ExerciseModel;
import com.pelvavex.student.mvp.model.ExerciseModelFactory;
import com.pelvavex.student.mvp.presenter.ExercisePresenter;
import com.pelvavex.student.mvp.presenter.ExercisePresenter_Factory;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExerciseComponent implements ExerciseComponent2 {
    private Provider<Gson> gsonProvider;

    private Provider<IRepositoryManager> extraProvider;
    private Provider<Application> applicationProvider;

    private Provider<ExerciseModel> repositoryProvider;
    /**
     * Holds ExerciseContract's model, not a presenter, produced by ProfileModule from
     * repositoryProvider.
     */
    private Provider<ExerciseContract.ExerciseModel> presenterProvider;
    /**
     * ExerciseContract's view, taken from ProfileModule through ExerciseViewFactory.
     */
    private Provider<ExerciseContract.ExerciseView> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * The one cached ExercisePresenter that the injector draws from.
     */
    private Provider<ExercisePresenter> presenterInstanceProvider;
    private MembersInjector<ExerciseActivity> injector;

    private ExerciseComponent(Builder builder) {
        // Enforced only with assertions enabled; without them a null builder fails on the first
        // builder.appComponent read below.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the field value current at the call, so the assignments must follow
     * dependency order: adapters, ExerciseModel, ProfileModule's model and view, presenter, then
     * injector. Moving a line above the field it reads would leave a null provider inside the
     * factory.
     */
    private void initialize(final Builder builder) {
        this.extraProvider = new ExtraProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Wrapped in DoubleCheck so a single ExerciseModel serves this component; the noOp members
        // injector adds no field injection after construction.
        this.repositoryProvider =
                DoubleCheck.provider(
                        ExerciseModelFactory.create(
                                MembersInjectors.<ExerciseModel>noOp(),
                                extraProvider,
                                gsonProvider,
                                applicationProvider));

        // Both bindings share the same ProfileModule instance from the builder; the model binding
        // depends on repositoryProvider, so it must follow it.
        this.presenterProvider = DoubleCheck.provider(ProfileModelProvideFactory.create(builder.profileModule, repositoryProvider));
        this.moduleProvider = DoubleCheck.provider(ExerciseViewFactory.create(builder.profileModule));

        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // One presenter per component: two ExerciseActivity injections through the same component
        // receive the same instance, and a new component yields a new one.
        this.presenterInstanceProvider =
                DoubleCheck.provider(
                        ExercisePresenter_Factory.create(
                                MembersInjectors.<ExercisePresenter>noOp(),
                                presenterProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));

        this.injector =
                ExerciseActivityMembersInjector.create(presenterInstanceProvider);

    }

    @Override
    public void inject(ExerciseActivity activity) {
        // The injector was created from presenterInstanceProvider alone, so the first call here is
        // where the cached chain of presenter, contract model and view, and ExerciseModel gets
        // built.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private ProfileModule profileModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks profileModule before appComponent, so if both are missing the exception names
         * ProfileModule.
         */
        public ExerciseComponent2 build() {
            if (profileModule == null) {
                throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ExerciseComponent(this);
        }

        public Builder profileModule(ProfileModule profileModule) {
            // A null argument throws NullPointerException immediately rather than at build(); a
            // repeated call overwrites the earlier module.
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Uncached adapter: each get() calls appComponent.gson() again.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Throws NullPointerException with this message when appComponent.gson() returns null.
            // Each adapter below applies the same check to its own call.
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts appComponent.repositoryManager() for ExerciseModelFactory; like the other adapters,
     * it is not memoized.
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
