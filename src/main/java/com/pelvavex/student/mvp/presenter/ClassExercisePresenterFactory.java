/*
 * Creates ClassExercisePresenter objects for dependency injection. createInstance() draws one
 * value from each of the six providers in constructor order: model, view, error handler,
 * Application, ImageLoader and AppManager. It builds the presenter and then runs membersInjector
 * on it. get() just delegates, so every call yields a new presenter. The static create() wraps the
 * constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ClassExerciseContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClassExercisePresenterFactory implements Factory<ClassExercisePresenter> {
    private final MembersInjector<ClassExercisePresenter> membersInjector;
    /**
     * Supplies the ClassExerciseModel that createInstance passes as the presenter's first
     * constructor argument.
     */
    private final Provider<ClassExerciseContract.ClassExerciseModel> presenterProvider;
    private final Provider<ClassExerciseContract.ClassExerciseView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Because this delegates straight to createInstance, callers that need one shared presenter
     * must not call get() more than once.
     */
    @Override
    public ClassExercisePresenter get() {
        return createInstance();
    }

    public ClassExercisePresenterFactory(MembersInjector<ClassExercisePresenter> membersInjector,
            Provider<ClassExerciseContract.ClassExerciseModel> presenterProvider,
            Provider<ClassExerciseContract.ClassExerciseView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Each assert runs only with Java assertions enabled. With them off, a null provider is
        // stored and fails only when createInstance first calls get() on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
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
    public ClassExercisePresenter createInstance() {
        // injectMembers returns the same presenter after membersInjector has processed it. Member
        // injection therefore comes after the constructor, which has already set the constructor's
        // fields.
        return MembersInjectors.injectMembers(
            membersInjector,
            new ClassExercisePresenter(
                presenterProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get()));
    }
    /**
     * A static entry point that forwards its seven arguments, in the same order, to the
     * constructor, and so runs the same assertions.
     */
    public static Factory<ClassExercisePresenter> create(
            MembersInjector<ClassExercisePresenter> membersInjector,
            Provider<ClassExerciseContract.ClassExerciseModel> presenterProvider,
            Provider<ClassExerciseContract.ClassExerciseView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new ClassExercisePresenterFactory(
                membersInjector,
                presenterProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
