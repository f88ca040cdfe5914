/*
 * Builds ListPresenter instances for Dagger from a members injector plus providers for the
 * NoticeContract model and view, the error handler, the Application, the image loader and the app
 * manager. get hands off to createInstance, which reads every provider in constructor-argument
 * order and constructs the presenter. The presenter is returned after member injection. Since
 * nothing is cached, each get call produces a distinct presenter. create is a static shortcut to
 * the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.NoticeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
    private final MembersInjector<ListPresenter> membersInjector;
    private final Provider<NoticeContract.NoticeModel> modelProvider;
    private final Provider<NoticeContract.NoticeView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    @Override
    public ListPresenter get() {
        // Delegates to createInstance, so every call yields a newly built presenter.
        return createInstance();
    }

    public ListPresenter_Factory(MembersInjector<ListPresenter> membersInjector,
                                 Provider<NoticeContract.NoticeModel> modelProvider, Provider<NoticeContract.NoticeView> viewProvider,
                                 Provider<RxErrorHandler> errorHandlerProvider,
                                 Provider<Application> applicationProvider,
                                 Provider<ImageLoader> imageLoaderProvider,
                                 Provider<AppManager> appManagerProvider) {
        // The asserts are active only under enabled assertions. Otherwise a null provider is
        // accepted here and fails later, at its first get.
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

    public ListPresenter createInstance() {
        // The providers are called in the ListPresenter constructor's parameter order. The members
        // injector then runs on the constructed presenter, and injectMembers returns that same
        // object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ListPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Equivalent to the constructor; it returns a new factory over the given injector and
     * providers.
     */
    public static Factory<ListPresenter> create(
            MembersInjector<ListPresenter> membersInjector,
            Provider<NoticeContract.NoticeModel> modelProvider,
            Provider<NoticeContract.NoticeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ListPresenter_Factory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
