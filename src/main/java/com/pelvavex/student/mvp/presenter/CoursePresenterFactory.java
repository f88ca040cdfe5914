/*
 * Supplies Dagger with EmptyPresenter instances built from the ExamContract2 model and view plus
 * four shared framework objects. create only stores the members injector and the six providers.
 * Each get() reads every provider once, in constructor-parameter order, builds a new
 * EmptyPresenter and runs member injection on it before handing it back. Nothing is cached between
 * calls; any sharing of the supplied objects comes from the providers.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ExamContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The only state is the final provider fields, so repeated get() calls are independent of each
 * other.
 */
public final class CoursePresenterFactory implements Factory<EmptyPresenter> {

    /**
     * Completes each EmptyPresenter by injecting its members after construction.
     */
    private final MembersInjector<EmptyPresenter> membersInjector;
    /**
     * Yields the ExamContract2.ExamModel that becomes the presenter's first constructor argument.
     */
    private final javax.inject.Provider<ExamContract2.ExamModel> coursePresenterProvider;
    /**
     * Yields the ExamContract2.ExamView passed second.
     */
    private final javax.inject.Provider<ExamContract2.ExamView> courseViewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public CoursePresenterFactory(
            MembersInjector<EmptyPresenter> membersInjector,
            javax.inject.Provider<ExamContract2.ExamModel> coursePresenterProvider,
            javax.inject.Provider<ExamContract2.ExamView> courseViewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Assertions are checked only when they are enabled for the runtime; otherwise a null
        // argument goes unnoticed here and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert coursePresenterProvider != null;
        this.coursePresenterProvider = coursePresenterProvider;
        assert courseViewProvider != null;
        this.courseViewProvider = courseViewProvider;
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
    public EmptyPresenter get() {
        // A new presenter is made on every call; injectMembers passes it through membersInjector
        // and returns the same object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EmptyPresenter(
                        coursePresenterProvider.get(),
                        courseViewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Plain static wrapper around the constructor. It keeps the same argument order and does no
     * other work.
     */
    public static Factory<EmptyPresenter> create(
            MembersInjector<EmptyPresenter> membersInjector,
            javax.inject.Provider<ExamContract2.ExamModel> coursePresenterProvider,
            javax.inject.Provider<ExamContract2.ExamView> courseViewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new CoursePresenterFactory(
                membersInjector,
                coursePresenterProvider,
                courseViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

}
