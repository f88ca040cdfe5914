/*
 * Builds AssessmentPresenter3 objects for Dagger from seven dependencies: a members injector plus
 * six providers for the model, view, error handler, application, image loader and app manager. The
 * constructor stores each dependency. get() takes one value from each provider and passes them, in
 * that order, to the AssessmentPresenter3 constructor. It then hands the new object to the members
 * injector and returns what that gives back. create() is a static shortcut that calls the
 * constructor with the same arguments.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.AssessmentDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for AssessmentPresenter3. Nothing is cached here, so every get() builds a
 * new presenter.
 */
public final class AssessmentDetailPresenterFactory implements Factory<AssessmentPresenter3> {
    /**
     * Runs member injection on each presenter after it is constructed; get() returns the result of
     * MembersInjectors.injectMembers.
     */
    private final MembersInjector<AssessmentPresenter3> membersInjector;
    private final Provider<AssessmentDetailContract.AssessmentDetailModel> modelProvider;
    private final Provider<AssessmentDetailContract.AssessmentDetailView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Each assert rejects a null dependency only when the JVM runs with assertions enabled.
     * Without them a null is stored, and the failure appears as a NullPointerException on the
     * first get().
     */
    public AssessmentDetailPresenterFactory(MembersInjector<AssessmentPresenter3> membersInjector,
                             Provider<AssessmentDetailContract.AssessmentDetailModel> modelProvider,
                             Provider<AssessmentDetailContract.AssessmentDetailView> viewProvider,
                             Provider<RxErrorHandler> errorHandlerProvider,
                             Provider<Application> applicationProvider,
                             Provider<ImageLoader> imageLoaderProvider,
                             Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
     * Every call queries each provider once, in argument order. A scoped provider hands back its
     * shared instance and an unscoped one a new value. Member injection runs only after the
     * constructor has returned.
     */
    @Override
    public AssessmentPresenter3 get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new AssessmentPresenter3(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Returns the same object the public constructor would, typed as Factory so callers rely only
     * on get().
     */
    public static Factory<AssessmentPresenter3> create(
            MembersInjector<AssessmentPresenter3> membersInjector,
            Provider<AssessmentDetailContract.AssessmentDetailModel> modelProvider,
            Provider<AssessmentDetailContract.AssessmentDetailView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new AssessmentDetailPresenterFactory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
