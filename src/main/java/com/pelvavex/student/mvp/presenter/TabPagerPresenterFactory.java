/*
 * Supplies TabPagerPresenter instances built from an AvatarContract model and view plus the shared
 * error handler, application, image loader and app manager. Each get() reads all six providers,
 * constructs a new presenter and runs the members injector on it before returning. Every call
 * therefore yields a separate presenter whose tabAdapter field starts out null.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.AvatarContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabPagerPresenterFactory implements Factory<TabPagerPresenter> {
    /**
     * Used by get() after construction, through MembersInjectors.injectMembers.
     */
    private final MembersInjector<TabPagerPresenter> membersInjector;
    private final Provider<AvatarContract.AvatarModel> modelProvider;
    private final Provider<AvatarContract.AvatarView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public TabPagerPresenterFactory(MembersInjector<TabPagerPresenter> membersInjector, Provider<AvatarContract.AvatarModel> modelProvider, Provider<AvatarContract.AvatarView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // These argument checks via assert run only when assertions are enabled, so a null
        // provider can otherwise be stored.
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
    public TabPagerPresenter get() {
        // Provider values are read in constructor order: model, view, error handler, application,
        // image loader, app manager.
        return MembersInjectors.injectMembers(this.membersInjector, new TabPagerPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.imageLoaderProvider.get(), this.appManagerProvider.get()));
    }

    /**
     * Wraps the constructor and returns the result as Factory.
     */
    public static Factory<TabPagerPresenter> create(MembersInjector<TabPagerPresenter> membersInjector, Provider<AvatarContract.AvatarModel> modelProvider, Provider<AvatarContract.AvatarView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new TabPagerPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
