/*
 * Supplies SpecialTrainingPresenter instances. The providers for the model, view and four
 * collaborators are captured once, through create() or the constructor. Every get() call asks each
 * provider again, builds a new presenter with the results and passes it through the members
 * injector before handing it back. The factory keeps no presenter of its own, so whether repeated
 * calls share one presenter depends on how the caller scopes this factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.pelvavex.student.mvp.contract.SpecialTrainingContract;

/**
 * Dagger factory that creates {@link SpecialTrainingPresenter} and injects its members.
 */
public final class SpecialTrainingPresenterFactory implements Factory<SpecialTrainingPresenter> {
    /**
     * Runs after the constructor call in get(), so any injected members see a fully built
     * presenter.
     */
    private final MembersInjector<SpecialTrainingPresenter> membersInjector;
    /**
     * The provider fields are final and set once in the constructor; each one feeds the presenter
     * constructor argument of the same type.
     */
    private final Provider<SpecialTrainingContract.SpecialTrainingModel> modelProvider;
    private final Provider<SpecialTrainingContract.SpecialTrainingView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Assignment order matches the parameter order. The null asserts take effect only when Java
     * assertions are enabled, which leaves a null provider undetected until get() dereferences it.
     */
    public SpecialTrainingPresenterFactory(MembersInjector<SpecialTrainingPresenter> membersInjector,
                                             Provider<SpecialTrainingContract.SpecialTrainingModel> modelProvider,
                                             Provider<SpecialTrainingContract.SpecialTrainingView> viewProvider,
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

    @Override
    public SpecialTrainingPresenter get() {
        // The six provider calls run left to right before the presenter exists. If any of them
        // throws, no presenter is built and member injection never happens.
        return MembersInjectors.injectMembers(membersInjector, new SpecialTrainingPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static shortcut to the constructor. It returns the Factory interface type, so callers see
     * only get().
     */
    public static Factory<SpecialTrainingPresenter> create(MembersInjector<SpecialTrainingPresenter> membersInjector,
                                                                       Provider<SpecialTrainingContract.SpecialTrainingModel> modelProvider,
                                                                       Provider<SpecialTrainingContract.SpecialTrainingView> viewProvider,
                                                                       Provider<RxErrorHandler> errorHandlerProvider,
                                                                       Provider<Application> applicationProvider,
                                                                       Provider<ImageLoader> imageLoaderProvider,
                                                                       Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new SpecialTrainingPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
