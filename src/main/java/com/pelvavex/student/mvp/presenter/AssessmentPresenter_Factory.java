/*
 * Dagger factory that builds AssessmentPresenter2 instances. The constructor and the static create
 * method store one MembersInjector and six providers. get asks each provider for a value, calls
 * the presenter's constructor with those values in parameter order, and then runs the members
 * injector on the result. Nothing is cached here, so every get call yields a new presenter and
 * repeats that constructor's reset of AssessmentHolder.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.HomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AssessmentPresenter_Factory implements Factory<AssessmentPresenter2> {
    /**
     * Applied in get to each new presenter, only after it has been constructed.
     */
    private final MembersInjector<AssessmentPresenter2> membersInjector;
    private final Provider<HomeContract.HomeModel> modelProvider;
    private final Provider<HomeContract.HomeView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AssessmentPresenter_Factory(MembersInjector<AssessmentPresenter2> membersInjector,
                                       Provider<HomeContract.HomeModel> modelProvider,
                                       Provider<HomeContract.HomeView> viewProvider,
                                       Provider<RxErrorHandler> errorHandlerProvider,
                                       Provider<Application> applicationProvider,
                                       Provider<ImageLoader> imageLoaderProvider,
                                       Provider<AppManager> appManagerProvider) {

        // These asserts run only when the JVM has assertions enabled. With them off, a null
        // argument is stored as it is and only fails, with a NullPointerException, at the first
        // get call.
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

    public AssessmentPresenter2 get() {

        // The presenter is fully constructed from the six provider values first and only then
        // passed to injectMembers, which returns that same instance to the caller.
        return MembersInjectors.injectMembers(

                membersInjector,

                new AssessmentPresenter2(

                        modelProvider.get(),

                        viewProvider.get(),

                        errorHandlerProvider.get(),

                        applicationProvider.get(),

                        imageLoaderProvider.get(),

                        appManagerProvider.get()));

    }

    /**
     * Static entry point equivalent to the constructor; it returns the factory through its Factory
     * interface.
     */
    public static Factory<AssessmentPresenter2> create(
            MembersInjector<AssessmentPresenter2> membersInjector,
            Provider<HomeContract.HomeModel> modelProvider,
            Provider<HomeContract.HomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new AssessmentPresenter_Factory(

                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);

    }
}
