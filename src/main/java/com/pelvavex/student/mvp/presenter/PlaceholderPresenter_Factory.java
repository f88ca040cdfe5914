/*
 * Supplies PlaceholderPresenter to the dependency graph. It keeps a members injector plus one
 * provider for each of the six constructor parameters. On get() it pulls a value from every
 * provider in parameter order, constructs the presenter, and lets the injector finish it. create
 * is a static shortcut that returns the same kind of factory as the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.PlaceholderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for PlaceholderPresenter. Nothing is cached here, so every get() builds a new presenter.
 */
public final class PlaceholderPresenter_Factory implements Factory<PlaceholderPresenter> {
    /**
     * Applied last in get(), to the already constructed presenter.
     */
    private final MembersInjector<PlaceholderPresenter> membersInjector;
    /**
     * Supplies the model, the presenter's first constructor argument.
     */
    private final Provider<PlaceholderContract.PlaceholderModel> modelProvider;
    private final Provider<PlaceholderContract.PlaceholderView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Parameter order matches the presenter constructor's, with the members injector in front.
     */
    public PlaceholderPresenter_Factory(MembersInjector<PlaceholderPresenter> membersInjector,
                             Provider<PlaceholderContract.PlaceholderModel> modelProvider,
                             Provider<PlaceholderContract.PlaceholderView> viewProvider,
                             Provider<RxErrorHandler> errorHandlerProvider,
                             Provider<Application> applicationProvider,
                             Provider<ImageLoader> imageLoaderProvider,
                             Provider<AppManager> appManagerProvider) {
        // These checks are skipped unless the VM runs with assertions enabled, so a missing
        // provider otherwise shows up only when get() dereferences it.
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
    public PlaceholderPresenter get() {
        // The six provider calls run left to right, and then the injector gets the finished
        // presenter. If a provider throws, no presenter exists and injection never starts.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PlaceholderPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Callers see only the Factory interface, that is, get(), not the concrete class.
     */
    public static Factory<PlaceholderPresenter> create(
            MembersInjector<PlaceholderPresenter> membersInjector,
            Provider<PlaceholderContract.PlaceholderModel> modelProvider,
            Provider<PlaceholderContract.PlaceholderView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Every call makes a new factory; any sharing comes only from the providers passed in.
        return new PlaceholderPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
