/*
 * Supplies TrainingPresenter instances for Dagger. It holds a members injector and one provider
 * per constructor argument. Every get() asks each provider for a value, builds a new presenter
 * from them in the constructor's order, and runs member injection before handing it back. The
 * static create method wraps the constructor so a component can obtain the factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.TrainingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingPresenterFactory
    implements Factory<TrainingPresenter>
{

    // Used after construction to apply any field or method injection to the presenter.
    private final MembersInjector<TrainingPresenter> membersInjector;
    private final Provider<TrainingContract.TrainingModel> model;
    private final Provider<TrainingContract.TrainingView> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<com.jess.arms.integration.AppManager> appManager;

    // Null checks here are plain asserts, enforced only when assertions are enabled; otherwise a
    // null provider surfaces later when get() calls it.
    public TrainingPresenterFactory(MembersInjector<TrainingPresenter> membersInjector, Provider<TrainingContract.TrainingModel> model, Provider<TrainingContract.TrainingView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert model != null;
        this.model = model;
        assert rootView != null;
        this.rootView = rootView;
        assert errorHandler != null;
        this.errorHandler = errorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    @Override
    public TrainingPresenter get() {
        // No instance is reused: each call constructs and injects a new TrainingPresenter.
        return (TrainingPresenter) MembersInjectors.injectMembers(membersInjector, new TrainingPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    // Static wrapper around the constructor, typed as the Factory interface.
    public static Factory<TrainingPresenter> create(MembersInjector<TrainingPresenter> membersInjector, Provider<TrainingContract.TrainingModel> model, Provider<TrainingContract.TrainingView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        return new TrainingPresenterFactory(membersInjector, model, rootView, errorHandler, application, imageLoader, appManager);
    }

}
