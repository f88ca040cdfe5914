/*
 * Dagger factory that builds ClassRoomPresenter from seven providers. get builds the presenter on
 * each call.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ClassRoomContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get or createPresenter call pulls a fresh value from every provider and constructs a new
 * presenter, so any scoping comes from the providers or the component, not from this class.
 */
public final class ClassRoomPresenterFactory implements Factory<ClassRoomPresenter> {

    /**
     * Applied after construction to fill any injected fields or methods of the presenter.
     */
    private final MembersInjector<ClassRoomPresenter> membersInjector;

    private final Provider<ClassRoomContract2.ClassRoomModel> modelProvider;

    private final Provider<ClassRoomContract2.ClassRoomView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The null checks are Java assert statements, so they run only when the JVM has assertions
     * enabled. Otherwise a null provider fails later, inside createPresenter.
     */
    public ClassRoomPresenterFactory(
            MembersInjector<ClassRoomPresenter> membersInjector,
            Provider<ClassRoomContract2.ClassRoomModel> modelProvider,
            Provider<ClassRoomContract2.ClassRoomView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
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
    public ClassRoomPresenter get() {
        return createPresenter();
    }


    /**
     * Passes the model, view, error handler, application, image loader and app manager to the
     * constructor in its parameter order, then runs member injection on the new instance and
     * returns it.
     */
    public ClassRoomPresenter createPresenter(){
        return MembersInjectors.injectMembers(
                membersInjector,
                new ClassRoomPresenter(
                                modelProvider.get(),
                                viewProvider.get(),
                                errorHandlerProvider.get(),
                                applicationProvider.get(),
                                imageLoaderProvider.get(),
                                appManagerProvider.get()));
    }

    /**
     * Static entry point that takes the same arguments as the constructor and returns the factory
     * typed only as Factory, so callers depend only on that interface.
     */
    public static Factory<ClassRoomPresenter> create(
            MembersInjector<ClassRoomPresenter> membersInjector,
            Provider<ClassRoomContract2.ClassRoomModel> modelProvider,
            Provider<ClassRoomContract2.ClassRoomView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider){
        return new ClassRoomPresenterFactory(membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
