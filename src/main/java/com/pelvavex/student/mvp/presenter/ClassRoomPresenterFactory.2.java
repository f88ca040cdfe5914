/*
 * Builds ClassRoomPresenter objects for Dagger. get() forwards to newInstance(), which reads each
 * of the six providers once. It passes the values to the presenter constructor in this order:
 * ClassRoomContract model, view, error handler, application, image loader, app manager. It then
 * runs the new presenter through the members injector and returns it. create() is a static route
 * to the same constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ClassRoomContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 in Presenter工厂类
 */
public final class ClassRoomPresenterFactory implements Factory<ClassRoomPresenter> {
    /**
     * Applied only after the constructor has returned, so whatever it injects is not yet set while
     * the ClassRoomPresenter constructor runs.
     */
    private final MembersInjector<ClassRoomPresenter> membersInjector;
    private final Provider<ClassRoomContract.ClassRoomModel> modelProvider;
    private final Provider<ClassRoomContract.ClassRoomView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * The asserts take effect only when Java assertions are enabled. Without them, a null provider
     * is stored silently and fails with a NullPointerException the first time newInstance() calls
     * it.
     */
    public ClassRoomPresenterFactory(MembersInjector<ClassRoomPresenter> membersInjector, Provider<ClassRoomContract.ClassRoomModel> modelProvider, Provider<ClassRoomContract.ClassRoomView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                              Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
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
     * The factory keeps no presenter of its own, so every call builds and returns a separate
     * instance.
     */
    @Override
    public ClassRoomPresenter get() {
        return newInstance();
    }


    public ClassRoomPresenter newInstance() {
        // Provider values are requested afresh on each call rather than held by the factory.
        // Construction comes first and member injection second.
        return MembersInjectors.injectMembers(membersInjector, new ClassRoomPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    public static Factory<ClassRoomPresenter> create(MembersInjector<ClassRoomPresenter> membersInjector,
                                        Provider<ClassRoomContract.ClassRoomModel> modelProvider,
                                        Provider<ClassRoomContract.ClassRoomView> viewProvider,
                                        Provider<RxErrorHandler> errorHandlerProvider,
                                        Provider<Application> applicationProvider,
                                        Provider<ImageLoader> imageLoaderProvider,
                                        Provider<AppManager> appManagerProvider) {
        // Gives the same result as the public constructor, typed as the Factory interface for
        // callers that need only get().
        return new ClassRoomPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
