/*
 * Creates OverYearListPresenter instances. get() reads the model, view, error handler,
 * application, image loader and app manager from their providers and passes them to the
 * presenter's constructor. It hands the new object to the members injector before returning it. No
 * instance is kept, so each get() yields a presenter with its own empty list and page counters.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.OverYearContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OverYearListPresenterFactory implements Factory<OverYearListPresenter> {
    /**
     * Receives every presenter right after construction, through MembersInjectors.injectMembers.
     */
    private final MembersInjector<OverYearListPresenter> membersInjector;
    private final Provider<OverYearContract.OverYearModel> modelProvider;
    private final Provider<OverYearContract.OverYearView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public OverYearListPresenterFactory(MembersInjector<OverYearListPresenter> membersInjector, Provider<OverYearContract.OverYearModel> modelProvider, Provider<OverYearContract.OverYearView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The assert null checks take effect only when assertions are enabled; without them a null
        // provider is accepted here.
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
    public OverYearListPresenter get() {
        // Each provider is queried once per call, in the constructor's parameter order.
        return MembersInjectors.injectMembers(this.membersInjector, new OverYearListPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.imageLoaderProvider.get(), this.appManagerProvider.get()));
    }

    /**
     * Static helper equivalent to the constructor, typed as Factory.
     */
    public static Factory<OverYearListPresenter> create(MembersInjector<OverYearListPresenter> membersInjector, Provider<OverYearContract.OverYearModel> modelProvider, Provider<OverYearContract.OverYearView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new OverYearListPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
