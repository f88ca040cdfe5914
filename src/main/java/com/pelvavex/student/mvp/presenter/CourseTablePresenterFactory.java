/*
 * Dagger factory for CourseTablePresenter. get() delegates to newInstance(), which takes one value
 * from each of the six providers. It passes them to the presenter constructor in this order:
 * LeaveContract model, LeaveContract view, error handler, application, image loader, app manager.
 * It then feeds the result through the members injector and returns it. create() wraps the same
 * constructor as a static call.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.LeaveContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 in Presenter工厂类
 */
public final class CourseTablePresenterFactory implements Factory<CourseTablePresenter> {
    /**
     * Runs after construction, so nothing it injects is available inside the CourseTablePresenter
     * constructor.
     */
    private final MembersInjector<CourseTablePresenter> membersInjector;
    private final Provider<LeaveContract.LeaveModel> modelProvider;
    private final Provider<LeaveContract.LeaveView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * These asserts are checked only when Java assertions are on. Otherwise a null provider is
     * accepted and throws a NullPointerException once newInstance() calls get() on it.
     */
    public CourseTablePresenterFactory(MembersInjector<CourseTablePresenter> membersInjector, Provider<LeaveContract.LeaveModel> modelProvider, Provider<LeaveContract.LeaveView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
     * No presenter is cached here; each call produces a new CourseTablePresenter.
     */
    @Override
    public CourseTablePresenter get() {
        return newInstance();
    }


    public CourseTablePresenter newInstance() {
        // Each provider is asked again on every call, so the presenter gets whatever the provider
        // hands out at that moment.
        return MembersInjectors.injectMembers(membersInjector, new CourseTablePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    public static Factory<CourseTablePresenter> create(MembersInjector<CourseTablePresenter> membersInjector,
                                                 Provider<LeaveContract.LeaveModel> modelProvider,
                                                 Provider<LeaveContract.LeaveView> viewProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
        // Equivalent to the constructor, returned as the Factory interface.
        return new CourseTablePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
