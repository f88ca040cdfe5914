/*
 * Builds the providers that give HIMessageDetailActivity its SimplePresenter2. The Builder gathers
 * a MessageDetailModule and an AppComponent. initialize() links the repository manager, Gson and
 * Application from AppComponent into CommonModel2 and passes that model through the module's
 * MessageDetailContract.MessageDetailModel binding. It then combines that binding with the
 * module's view and the remaining app services in SimplePresenterFactory2. inject() hands the
 * activity to an injector fed only by the presenter provider; objects appear on their first get()
 * rather than when the component is built.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.MessageDetailModule;
import com.pelvavex.student.di.module.MessageDetailBindingFactory;
import com.pelvavex.student.di.module.MessageDetailViewFactory;
import com.pelvavex.student.mvp.contract.MessageDetailContract;
import com.pelvavex.student.mvp.model.CommonModel2;
import com.pelvavex.student.mvp.model.CommonModelFactory2;
import com.pelvavex.student.mvp.presenter.SimplePresenter2;
import com.pelvavex.student.mvp.presenter.SimplePresenterFactory2;
import com.pelvavex.student.mvp.ui.activity.HIMessageDetailActivity;
import com.pelvavex.student.mvp.ui.activity.HIMessageDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires HIMessageDetailActivity to one SimplePresenter2 per component instance. Activities
 * injected through a shared component would share the presenter and view, so build one component
 * per activity.
 */
public final class DaggerHIMessageDetailActivityComponent implements HIMessageDetailActivityInjector {
    private Provider<CommonModel2> modelProvider;
    private Provider<MessageDetailContract.MessageDetailModel> serviceProvider;
    private Provider<MessageDetailContract.MessageDetailView> viewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> cacheProvider;
    private Provider<SimplePresenter2> presenterProvider;
    /**
     * The AppComponent-backed providers keep no instance; each get() calls AppComponent again.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Assigned at the end of initialize(). initialize() runs inside the constructor, so callers
     * never see this field unset.
     */
    private MembersInjector<HIMessageDetailActivity> membersInjector;

    /**
     * Runs initialize() with a builder that build() has already validated. The assert is checked
     * only when assertions are enabled.
     */
    private DaggerHIMessageDetailActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order because each factory captures the provider objects
     * it is given. Moving the model line above the three AppComponent providers would hand it null
     * providers.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first CommonModel2, so at most one model exists per
        // component. noOp skips member injection on it.
        this.modelProvider = dagger.internal.DoubleCheck.provider(CommonModelFactory2.create(MembersInjectors.<CommonModel2>noOp(), repositoryManagerProvider, gsonProvider, applicationProvider));
        // Cached, so the binding is built once over the single CommonModel2 provider, and every
        // later get() returns the same contract model.
        this.serviceProvider = dagger.internal.DoubleCheck.provider(MessageDetailBindingFactory.create(builder.module, modelProvider));
        // Depends only on the module, which therefore decides which view object the presenter
        // talks to.
        this.viewProvider = dagger.internal.DoubleCheck.provider(MessageDetailViewFactory.create(builder.module));
        // These three read AppComponent on each get(). They are not cached here, so any caching
        // belongs to AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.cacheProvider = new CacheProvider(builder.appComponent);
        // applicationProvider is reused here and in the model, so both draw from one AppComponent
        // source. noOp skips field injection on the presenter.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(SimplePresenterFactory2.create(
                MembersInjectors.<SimplePresenter2>noOp(), serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));
        // The activity's injector is given only presenterProvider. Through this component, the
        // model, binding and view reach the activity only inside the presenter.
        this.membersInjector = HIMessageDetailActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HIMessageDetailActivity instance) {
        membersInjector.injectMembers(instance);
    }

    /**
     * Collects the two required inputs. Instances come only from builder(), because the
     * constructor is private.
     */
    public static final class Builder {
        private MessageDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before AppComponent, so with both missing the message names
         * MessageDetailModule.
         */
        public HIMessageDetailActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(MessageDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHIMessageDetailActivityComponent(this);
        }

        /**
         * Passing null throws NullPointerException at once. Calling again replaces the earlier
         * module.
         */
        public Builder module(MessageDetailModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null check. The AppComponent set last is the one every forwarding provider below
         * uses.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Forwards to AppComponent.repositoryManager() on every get(). A null result throws
     * NullPointerException with the message shown.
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
     * Same forwarding pattern for Gson, which in this component goes only to CommonModel2.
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
     * Application is the one app service passed to both the model and the presenter factory.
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
     * RxErrorHandler, ImageLoader and AppManager below go only to the presenter factory.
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
