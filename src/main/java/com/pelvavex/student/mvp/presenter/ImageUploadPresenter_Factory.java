/*
 * Builds ImageUploadPresenter instances for Dagger. get() calls six providers in the order of the
 * presenter constructor, constructs the presenter, then runs membersInjector on it and returns the
 * result cast back to ImageUploadPresenter. No instance is cached, so every get() yields a new
 * presenter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ImageUploadContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Silences unchecked and rawtypes warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageUploadPresenter_Factory
    implements Factory<ImageUploadPresenter>
{

    // Runs member injection on each presenter right after construction.
    private final MembersInjector<ImageUploadPresenter> membersInjector;
    // The fields model, rootView, errorHandler, application, imageLoader and appManager hold
    // providers, not the objects themselves; each get() calls them again.
    private final Provider<ImageUploadContract.ImageUploadModel> model;
    private final Provider<ImageUploadContract.ImageUploadView> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    // Declared with the fully qualified AppManager type, as it is not imported.
    private final Provider<com.jess.arms.integration.AppManager> appManager;

    // Only stores the providers; none is called until get().
    public ImageUploadPresenter_Factory(MembersInjector<ImageUploadPresenter> membersInjector, Provider<ImageUploadContract.ImageUploadModel> model, Provider<ImageUploadContract.ImageUploadView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // here and fails later, inside get().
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
    public ImageUploadPresenter get() {
        // The constructor runs first, and membersInjector then fills any injected fields on the
        // built instance. Those fields are therefore not yet set while the constructor runs.
        return (ImageUploadPresenter) MembersInjectors.injectMembers(membersInjector, new ImageUploadPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    // Static entry point. It does the same as calling the constructor with the same argument
    // order.
    public static Factory<ImageUploadPresenter> create(MembersInjector<ImageUploadPresenter> membersInjector, Provider<ImageUploadContract.ImageUploadModel> model, Provider<ImageUploadContract.ImageUploadView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        // Hands every argument through unchanged to the public constructor.
        return new ImageUploadPresenter_Factory(membersInjector, model, rootView, errorHandler, application, imageLoader, appManager);
    }

}
