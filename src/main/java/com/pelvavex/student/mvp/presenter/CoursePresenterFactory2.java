/*
 * Builds AccountPresenter instances from a PermissionContract model and view, plus the shared
 * error handler, application, image loader and app manager. Each get() asks every provider for a
 * value and constructs a new presenter with them. It then runs the members injector on the
 * presenter before returning it. Nothing is cached between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.PermissionContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoursePresenterFactory2 implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;
    /**
     * The model and view providers are typed by PermissionContract; get() passes their values as
     * the first two arguments of the AccountPresenter constructor.
     */
    private final Provider<PermissionContract.PermissionModel> modelProvider;
    private final Provider<PermissionContract.PermissionView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CoursePresenterFactory2(MembersInjector<AccountPresenter> membersInjector, Provider<PermissionContract.PermissionModel> modelProvider, Provider<PermissionContract.PermissionView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Each assert guards one argument and is skipped unless assertions are enabled, so in a
        // normal run null values are stored without complaint.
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
    public AccountPresenter get() {
        // Constructs a new AccountPresenter on every call; the six provider values are read in
        // constructor order before the members injector sees the instance.
        return MembersInjectors.injectMembers(this.membersInjector, new AccountPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.imageLoaderProvider.get(), this.appManagerProvider.get()));
    }

    /**
     * Equivalent to calling the constructor, with the result returned as Factory.
     */
    public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector, Provider<PermissionContract.PermissionModel> modelProvider, Provider<PermissionContract.PermissionView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CoursePresenterFactory2(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
