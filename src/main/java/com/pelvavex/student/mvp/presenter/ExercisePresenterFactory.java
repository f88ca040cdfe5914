/*
 * Dagger factory that builds TrainingPresenter2 from seven providers, typed with the
 * ClassHomeContract model and view. get builds the presenter on each call.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ClassHomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces TrainingPresenter2 instances; the constructor call below expects a ClassHomeContract
 * model and view as its first two arguments.
 */
public final class ExercisePresenterFactory implements Factory<TrainingPresenter2> {

    /**
     * Run on every new TrainingPresenter2 after construction to fill its injected fields or
     * methods.
     */
    private final MembersInjector<TrainingPresenter2> membersInjector;

    private final Provider<ClassHomeContract.ClassHomeModel> modelProvider;

    private final Provider<ClassHomeContract.ClassHomeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The null checks use Java assert, which has no effect unless assertions are enabled. Without
     * them, a null provider only surfaces when createPresenter calls it.
     */
    public ExercisePresenterFactory(
            MembersInjector<TrainingPresenter2> membersInjector,
            Provider<ClassHomeContract.ClassHomeModel> modelProvider,
            Provider<ClassHomeContract.ClassHomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Delegates to createPresenter, so no instance is cached here and each call yields a new
     * presenter.
     */
    @Override
    public TrainingPresenter2 get() {
        return createPresenter();
    }


    /**
     * Calls get on each provider in the constructor's argument order: model, view, error handler,
     * application, image loader and app manager. The new presenter then goes through member
     * injection and is returned.
     */
    public TrainingPresenter2 createPresenter(){
        return MembersInjectors.injectMembers(
                membersInjector,
                new TrainingPresenter2(
                                modelProvider.get(),
                                viewProvider.get(),
                                errorHandlerProvider.get(),
                                applicationProvider.get(),
                                imageLoaderProvider.get(),
                                appManagerProvider.get()));
    }

    /**
     * Static creation method with the same arguments as the constructor, returning the factory
     * through the Factory interface.
     */
    public static Factory<TrainingPresenter2> create(
            MembersInjector<TrainingPresenter2> membersInjector,
            Provider<ClassHomeContract.ClassHomeModel> modelProvider,
            Provider<ClassHomeContract.ClassHomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider){
        return new ExercisePresenterFactory(membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
