/*
 * Supplies ProfilePresenter objects to Dagger. The constructor keeps one provider for each
 * presenter constructor argument and a members injector. get() delegates to createPresenter, which
 * reads every provider, calls the presenter constructor and passes the result through the members
 * injector. The static create method only forwards its arguments to the constructor, so both
 * routes give the same factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ProfileContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final MembersInjector<ProfilePresenter> membersInjector;

    private final Provider<ProfileContract.ProfileModel> modelProvider;

    private final Provider<ProfileContract.ProfileView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<com.jess.arms.integration.AppManager> appManager;

    public ProfilePresenterFactory(
            MembersInjector<ProfilePresenter> membersInjector,
            Provider<ProfileContract.ProfileModel> modelProvider,
            Provider<ProfileContract.ProfileView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // Each assert runs only with assertions enabled; without them, a null argument is stored
        // and fails when createPresenter calls it.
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
    public ProfilePresenter get() {
        return createPresenter();
    }

    public ProfilePresenter createPresenter() {
        // Arguments are pulled in declaration order, model and view first and then the four
        // collaborators. Member injection happens only after the constructor returns.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ProfilePresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        rxErrorHandler.get(),
                        application.get(),
                        imageLoader.get(),
                        appManager.get()));
    }

    public static Factory<ProfilePresenter> create(
            MembersInjector<ProfilePresenter> membersInjector,
            Provider<ProfileContract.ProfileModel> modelProvider,
            Provider<ProfileContract.ProfileView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // Gives the same result as the public constructor, including its null assertions.
        return new ProfilePresenterFactory(
                membersInjector, modelProvider, viewProvider, rxErrorHandler, application, imageLoader, appManager);
    }
}
