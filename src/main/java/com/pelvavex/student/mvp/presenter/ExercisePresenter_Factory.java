/*
 * Builds ExercisePresenter instances for Dagger. get() delegates to createPresenter, which fetches
 * one value from each of six providers in constructor order, builds the presenter and passes it
 * through membersInjector before returning it. createPresenter is public, so code holding the
 * factory can build a presenter without going through the Factory interface.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ExerciseContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ExercisePresenter on every get(). Nothing here caches the instance, so any scoping
 * has to come from the providers or the component that owns this factory.
 */
public final class ExercisePresenter_Factory implements Factory<ExercisePresenter> {
    /**
     * Applied to each built presenter after its constructor has run.
     */
    private final MembersInjector<ExercisePresenter> membersInjector;

    /**
     * Supplies the ExerciseModel passed first to the constructor.
     */
    private final Provider<ExerciseContract.ExerciseModel> modelProvider;

    /**
     * Supplies the ExerciseView passed second.
     */
    private final Provider<ExerciseContract.ExerciseView> viewProvider;

    /**
     * Despite their names, this field and the three after it hold providers, not the values; each
     * get() calls them again.
     */
    private final Provider<RxErrorHandler> rxErrorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    /**
     * Uses the fully qualified AppManager type, as this file does not import it.
     */
    private final Provider<com.jess.arms.integration.AppManager> appManager;

    /**
     * Only stores the providers; none of them is called until a presenter is built.
     */
    public ExercisePresenter_Factory(
            MembersInjector<ExercisePresenter> membersInjector,
            Provider<ExerciseContract.ExerciseModel> modelProvider,
            Provider<ExerciseContract.ExerciseView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // These asserts run only when Java assertions are enabled. Without them, a null provider
        // is stored and the failure appears later, at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert rxErrorHandler != null;
        this.rxErrorHandler = rxErrorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    @Override
    public ExercisePresenter get() {
        // Delegates so that get() and createPresenter() always build the presenter the same way.
        return createPresenter();
    }

    public ExercisePresenter createPresenter() {
        // The provider calls follow the ExercisePresenter constructor's parameter order.
        // injectMembers then runs member injection on the built instance and returns it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ExercisePresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        rxErrorHandler.get(),
                        application.get(),
                        imageLoader.get(),
                        appManager.get()));
    }

    /**
     * Static entry point that returns the same kind of factory the public constructor builds.
     */
    public static Factory<ExercisePresenter> create(
            MembersInjector<ExercisePresenter> membersInjector,
            Provider<ExerciseContract.ExerciseModel> modelProvider,
            Provider<ExerciseContract.ExerciseView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // Passes its arguments unchanged to the public constructor, so the same assert checks
        // apply.
        return new ExercisePresenter_Factory(
                membersInjector, modelProvider, viewProvider, rxErrorHandler, application, imageLoader, appManager);
    }
}
