/*
 * Builds StudyPresenter2 objects on request for Dagger. The constructor keeps one provider per
 * presenter dependency plus a members injector. Each get() call draws a value from every provider,
 * calls the presenter constructor, and passes the result through member injection. create is the
 * static entry point that a component uses to obtain the factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.HelpContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyPresenterFactory2
    implements Factory<StudyPresenter2>
{

    // Runs any field or method injection on the new presenter once the constructor has finished.
    private final MembersInjector<StudyPresenter2> membersInjector;
    private final Provider<HelpContract.HelpModel> model;
    private final Provider<HelpContract.HelpView> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<com.jess.arms.integration.AppManager> appManager;

    // These asserts are checked only with assertions enabled; without them a null provider is
    // accepted here and only fails later inside get().
    public StudyPresenterFactory2(MembersInjector<StudyPresenter2> membersInjector, Provider<HelpContract.HelpModel> model, Provider<HelpContract.HelpView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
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
    public StudyPresenter2 get() {
        // Nothing is cached: each call yields a freshly built and injected presenter, with
        // provider values passed in the constructor's parameter order.
        return (StudyPresenter2) MembersInjectors.injectMembers(membersInjector, new StudyPresenter2(model.get(), rootView.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    // Same as calling the constructor, but returns the factory as the Factory interface.
    public static Factory<StudyPresenter2> create(MembersInjector<StudyPresenter2> membersInjector, Provider<HelpContract.HelpModel> model, Provider<HelpContract.HelpView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        return new StudyPresenterFactory2(membersInjector, model, rootView, errorHandler, application, imageLoader, appManager);
    }

}
