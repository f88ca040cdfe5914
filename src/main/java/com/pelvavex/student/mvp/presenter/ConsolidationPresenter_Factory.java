/*
 * Builds ConsolidationPresenter instances for Dagger. The factory keeps a members injector and one
 * provider for each constructor argument. createInstance, which get delegates to, pulls a value
 * from every provider in constructor order and constructs the presenter. It returns the presenter
 * once member injection has run. No instance is retained, so separate get calls return separate
 * presenters. create is a static equivalent of the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ConsolidationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsolidationPresenter_Factory implements Factory<ConsolidationPresenter> {
    private final MembersInjector<ConsolidationPresenter> membersInjector;
    private final Provider<ConsolidationContract.ConsolidationModel> modelProvider;
    private final Provider<ConsolidationContract.ConsolidationView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    @Override
    public ConsolidationPresenter get() {
        // Calls createInstance, which builds a new presenter on every call.
        return createInstance();
    }

    public ConsolidationPresenter_Factory(MembersInjector<ConsolidationPresenter> membersInjector,
                                          Provider<ConsolidationContract.ConsolidationModel> modelProvider,
                                          Provider<ConsolidationContract.ConsolidationView> viewProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<ImageLoader> imageLoaderProvider,
                                          Provider<AppManager> appManagerProvider) {
        // These asserts are skipped unless assertions are enabled. In that case a null provider is
        // stored anyway and fails only when createInstance calls it.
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

    public ConsolidationPresenter createInstance() {
        // The constructor runs first with the provider values, and the members injector is applied
        // afterwards. injectMembers hands back the same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ConsolidationPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Only wraps the constructor; callers receive the factory typed as Factory.
     */
    public static Factory<ConsolidationPresenter> create(
            MembersInjector<ConsolidationPresenter> membersInjector,
            Provider<ConsolidationContract.ConsolidationModel> modelProvider,
            Provider<ConsolidationContract.ConsolidationView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ConsolidationPresenter_Factory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
