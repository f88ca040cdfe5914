/*
 * Connects an ExerciseBulletinActivity to its presenter through a chain of providers that each
 * component instance sets up once. initialize() turns the AppComponent's shared services into
 * providers and feeds them into ExerciseBulletinModel. That model passes through NoticeModule to
 * give the contract's model and view, and those are combined with the same services into an
 * ExerciseBulletinPresenter. The model, contract bindings and presenter are memoized by
 * DoubleCheck, which defers each one until its first get(), while the AppComponent adapters call
 * through on every get(). Instances come only from Builder.build(), which requires both a
 * NoticeModule and an AppComponent.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.NoticeModelProvideFactory;
import com.pelvavex.student.di.module.NoticeModule;
import com.pelvavex.student.di.module.NoticeViewProvideFactory;
import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;
import com.pelvavex.student.mvp.model.ExerciseBulletinModel;
import com.pelvavex.student.mvp.model.ExerciseBulletinModelFactory;
import com.pelvavex.student.mvp.presenter.ExerciseBulletinPresenter;
import com.pelvavex.student.mvp.presenter.ExerciseBulletinPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExerciseBulletinComponent implements ExerciseBulletinComponent2 {
    private Provider<Gson> gsonProvider;

    private Provider<IRepositoryManager> extraProvider;
    private Provider<Application> applicationProvider;

    private Provider<ExerciseBulletinModel> repositoryProvider;
    /**
     * Despite its name, this yields the contract's model, which NoticeModule produces from
     * repositoryProvider; the presenter factory takes it as its first dependency.
     */
    private Provider<ExerciseBulletinContract.ExerciseBulletinModel> presenterProvider;
    /**
     * Yields the contract's view exactly as NoticeModule supplies it, with no other input.
     */
    private Provider<ExerciseBulletinContract.ExerciseBulletinView> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<ExerciseBulletinPresenter> presenterInstanceProvider;
    /**
     * Assigned last in initialize() because it needs the finished presenter provider; every
     * inject() call goes through it.
     */
    private MembersInjector<ExerciseBulletinActivity> injector;

    private ExerciseBulletinComponent(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null builder fails
        // in initialize() with NullPointerException on builder.appComponent.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each field is read at the moment it is passed to a factory. A field
     * used before it is assigned would be captured as null and would fail only when a get()
     * reached it. So the adapters come first, then the model, then NoticeModule's bindings, then
     * the presenter, and the injector last.
     */
    private void initialize(final Builder builder) {
        this.extraProvider = new ExtraProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // DoubleCheck caches the first result, so one component builds at most one
        // ExerciseBulletinModel however often it is requested; the noOp injector means no fields
        // are injected into it after construction.
        this.repositoryProvider =
                DoubleCheck.provider(
                        ExerciseBulletinModelFactory.create(
                                MembersInjectors.<ExerciseBulletinModel>noOp(),
                                extraProvider,
                                gsonProvider,
                                applicationProvider));

        this.presenterProvider = DoubleCheck.provider(NoticeModelProvideFactory.create(builder.noticeModule, repositoryProvider));
        this.moduleProvider = DoubleCheck.provider(NoticeViewProvideFactory.create(builder.noticeModule));

        // These three adapters feed only the presenter factory below, so they can be created after
        // the model chain.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Memoized like the model: injecting two activities with the same component gives both the
        // same ExerciseBulletinPresenter, while two separately built components give two.
        this.presenterInstanceProvider =
                DoubleCheck.provider(
                        ExerciseBulletinPresenterFactory.create(
                                MembersInjectors.<ExerciseBulletinPresenter>noOp(),
                                presenterProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));

        this.injector =
                ExerciseBulletinActivityMembersInjector.create(presenterInstanceProvider);

    }

    @Override
    public void inject(ExerciseBulletinActivity activity) {
        // The injector was built only from presenterInstanceProvider, so everything injected comes
        // from that cached chain; the first request builds the presenter, and later ones reuse it.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private NoticeModule noticeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Returns the interface type. The module check runs first, so when neither value is set
         * the message names NoticeModule.
         */
        public ExerciseBulletinComponent2 build() {
            if (noticeModule == null) {
                throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ExerciseBulletinComponent(this);
        }

        public Builder noticeModule(NoticeModule noticeModule) {
            // A null argument throws NullPointerException here, so a null never reaches build();
            // calling the setter again replaces the earlier value.
            this.noticeModule = Preconditions.checkNotNull(noticeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Not cached: each get() asks appComponent again, so any reuse of the Gson instance is up to
     * AppComponent.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // If appComponent.gson() returns null, this throws NullPointerException with this
            // message. The same check applies in each adapter below.
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
