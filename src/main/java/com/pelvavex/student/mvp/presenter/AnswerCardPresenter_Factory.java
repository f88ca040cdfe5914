/*
 * Builds AnswerCardPresenter instances for Dagger. get() pulls one value from each of the six
 * providers in the presenter constructor's order, builds the presenter and then runs
 * membersInjector on it before handing it back. The constructor only stores the providers, so no
 * provider is called until get() runs.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.contract.answercard.AnswerCardView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for AnswerCardPresenter. Nothing is cached here, so every get() builds a new presenter.
 */
public final class AnswerCardPresenter_Factory implements Factory<AnswerCardPresenter> {
    /**
     * Fills injected members after construction, so the presenter constructor cannot rely on them.
     */
    private final MembersInjector<AnswerCardPresenter> membersInjector;
    /**
     * Each provider below is called once per get(); whether it returns a shared value depends on
     * how it was bound.
     */
    private final Provider<ExerciseContract.ExerciseModel> modelProvider;
    private final Provider<AnswerCardView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AnswerCardPresenter_Factory(MembersInjector<AnswerCardPresenter> membersInjector,
                             Provider<ExerciseContract.ExerciseModel> modelProvider,
                             Provider<AnswerCardView> viewProvider,
                             Provider<RxErrorHandler> errorHandlerProvider,
                             Provider<Application> applicationProvider,
                             Provider<ImageLoader> imageLoaderProvider,
                             Provider<AppManager> appManagerProvider) {
        // The asserts act only when assertions are enabled; otherwise a null provider is stored
        // and the failure shows up at get().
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

    @Override
    public AnswerCardPresenter get() {
        // The order of the provider calls must match the constructor's parameter list: model,
        // view, error handler, application, image loader, app manager.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AnswerCardPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Returns the same factory the public constructor builds, with the arguments passed through in
     * the same order.
     */
    public static Factory<AnswerCardPresenter> create(
            MembersInjector<AnswerCardPresenter> membersInjector,
            Provider<ExerciseContract.ExerciseModel> modelProvider,
            Provider<AnswerCardView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AnswerCardPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
