/*
 * Supplies HandoutListActivity with a HandoutPresenter. The Builder holds a DiPresenter, used as
 * the module, and an AppComponent. initialize() routes the repository manager, Gson and
 * Application from AppComponent into PdfModel and runs it through
 * SubjectModule_ProvideModelFactory to get a PdfContract.PdfModel. It takes a PdfContract.PdfView
 * from SubjectModule_ProvideViewFactory and combines these with four app services in
 * HandoutPresenterFactory. inject() passes the activity to an injector that draws only on the
 * presenter provider; each object is created on its first get().
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.DiPresenter;
import com.pelvavex.student.di.module.SubjectModule_ProvideModelFactory;
import com.pelvavex.student.di.module.SubjectModule_ProvideViewFactory;
import com.pelvavex.student.mvp.contract.PdfContract;
import com.pelvavex.student.mvp.model.PdfModel;
import com.pelvavex.student.mvp.model.PdfModelFactory;
import com.pelvavex.student.mvp.presenter.HandoutPresenter;
import com.pelvavex.student.mvp.presenter.HandoutPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.HandoutListActivity;
import com.pelvavex.student.mvp.ui.activity.HandoutListActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires HandoutListActivity to a HandoutPresenter built on DiPresenter and PdfModel. There is
 * one presenter per component instance, so build one component per activity.
 */
public final class DaggerHandoutListActivityComponent implements HandoutListActivityInjector {
    /**
     * Wrapped in DoubleCheck, so the PdfModel first built stays for the life of this component.
     */
    private Provider<PdfModel> modelProvider;
    private Provider<PdfContract.PdfModel> serviceProvider;
    private Provider<PdfContract.PdfView> viewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> cacheProvider;
    private Provider<HandoutPresenter> presenterProvider;
    /**
     * Forwarding providers like this one store nothing; every get() calls AppComponent again.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Set last in initialize(). initialize() runs inside the constructor, so callers never see
     * this field unset.
     */
    private MembersInjector<HandoutListActivity> membersInjector;

    /**
     * Private and reached only through build(). The assert is evaluated only when assertions are
     * enabled.
     */
    private DaggerHandoutListActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns an empty Builder. Both setters must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned before any factory that takes them, because factories capture the
     * provider references handed in. Reordering would pass nulls that fail on first use.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // All of PdfModel's inputs come from AppComponent. noOp skips field injection on it after
        // construction.
        this.modelProvider = dagger.internal.DoubleCheck.provider(PdfModelFactory.create(MembersInjectors.<PdfModel>noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
        // DiPresenter builds the PdfContract.PdfModel from the cached PdfModel, once per component.
        this.serviceProvider = dagger.internal.DoubleCheck.provider(SubjectModule_ProvideModelFactory.create(builder.module, modelProvider));
        // The cached view ties the presenter to one view object from DiPresenter.
        this.viewProvider = dagger.internal.DoubleCheck.provider(SubjectModule_ProvideViewFactory.create(builder.module));
        // Not cached in this component: each get() of these three asks AppComponent anew.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.cacheProvider = new CacheProvider(builder.appComponent);
        // applicationProvider is reused here after feeding PdfModel. noOp leaves HandoutPresenter
        // without field injection.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(HandoutPresenterFactory.create(
                MembersInjectors.<HandoutPresenter>noOp(), serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));
        // The activity injector is built from presenterProvider alone, so repeated inject() calls
        // on one component reuse one presenter.
        this.membersInjector = HandoutListActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HandoutListActivity instance) {
        membersInjector.injectMembers(instance);
    }

    /**
     * Holds the inputs between setter calls. Its private constructor leaves builder() as the only
     * way to get one.
     */
    public static final class Builder {
        private DiPresenter module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * DiPresenter and AppComponent are both required. A missing one fails here with
         * IllegalStateException naming the class.
         */
        public HandoutListActivityInjector build() {
            // The module is checked before AppComponent, so when both are unset the message names
            // DiPresenter.
            if (module == null) {
                throw new IllegalStateException(DiPresenter.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHandoutListActivityComponent(this);
        }

        /**
         * Null throws NullPointerException right away. Calling again replaces the previous
         * DiPresenter.
         */
        public Builder module(DiPresenter module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule. Every forwarding provider captures this AppComponent in initialize().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * On each get(), returns AppComponent.repositoryManager(), or throws NullPointerException with
     * the shown message if it is null.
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

    /**
     * Gson feeds only PdfModel in this component.
     */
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
     * Application is the only app service shared by PdfModel and the presenter.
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

    /**
     * RxErrorHandler, ImageLoader and AppManager go only to HandoutPresenterFactory.
     */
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

    /**
     * The field cacheProvider carries this AppManager into the presenter.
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
