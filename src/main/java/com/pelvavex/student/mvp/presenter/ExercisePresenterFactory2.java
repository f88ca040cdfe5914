/*
 * Builds ExercisePresenter2 instances on demand. The constructor, or create(), captures a members
 * injector and one provider per presenter constructor argument. Each get() then pulls a value from
 * every provider, constructs the presenter and runs member injection on it before returning it.
 * Nothing is cached here, so two get() calls return two distinct presenters, and any sharing of
 * collaborators comes only from the providers themselves.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.pelvavex.student.mvp.contract.TopicContract;

/**
 * Dagger factory that creates {@link ExercisePresenter2} and injects its members.
 */
public final class ExercisePresenterFactory2 implements Factory<ExercisePresenter2> {
    /**
     * Applied after construction to fill any injected fields or methods of the presenter. It is
     * kept for the factory's whole lifetime.
     */
    private final MembersInjector<ExercisePresenter2> membersInjector;
    /**
     * Each provider is asked once per get() call, in the order model, view, error handler,
     * application, image loader, app manager.
     */
    private final Provider<TopicContract.TopicModel> modelProvider;
    private final Provider<TopicContract.TopicView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Stores the providers exactly as given. The asserts check for null only when the JVM runs
     * with assertions enabled; otherwise a null is stored and only fails later, inside get().
     */
    public ExercisePresenterFactory2(MembersInjector<ExercisePresenter2> membersInjector,
                                              Provider<TopicContract.TopicModel> modelProvider,
                                              Provider<TopicContract.TopicView> viewProivder,
                                              Provider<RxErrorHandler> errorHandlerProvider,
                                              Provider<Application> applicationProvider,
                                              Provider<ImageLoader> imageLoaderProvider,
                                              Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProivder != null;
        this.viewProvider = viewProivder;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ExercisePresenter2 get() {
        // Java evaluates the arguments left to right, so the providers run in the declared order.
        // injectMembers injects into the new instance and returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new ExercisePresenter2(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, returned as the Factory interface so
     * callers don't depend on this concrete class.
     */
    public static Factory<ExercisePresenter2> create(MembersInjector<ExercisePresenter2> membersInjector,
                                                                    Provider<TopicContract.TopicModel> modelProvider,
                                                                    Provider<TopicContract.TopicView> viewProivder,
                                                                    Provider<RxErrorHandler> errorHandlerProvider,
                                                                    Provider<Application> applicationProvider,
                                                                    Provider<ImageLoader> imageLoaderProvider,
                                                                    Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new ExercisePresenterFactory2(membersInjector, modelProvider, viewProivder, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
