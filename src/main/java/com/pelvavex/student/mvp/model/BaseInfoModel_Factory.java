/*
 * Supplies BaseInfoModel instances to Dagger. get() reads one repository manager, one Gson and one
 * Application from the providers, constructs a new model, and passes it through the members
 * injector before returning it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseInfoModel_Factory implements Factory<BaseInfoModel> {
    /**
     * Runs on each model right after its constructor, before get() returns it.
     */
    private final MembersInjector<BaseInfoModel> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public BaseInfoModel_Factory(MembersInjector<BaseInfoModel> membersInjector,
                                   Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                   Provider<Gson> mGsonProvider,
                                   Provider<Application> mApplicationProvider) {
        // These null checks apply only when assertions are enabled. With them off, a null provider
        // is stored and fails later with a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public BaseInfoModel get() {
        // Java evaluates arguments left to right, so on every call the providers are asked in the
        // order manager, Gson, Application.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BaseInfoModel(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static shortcut that does the same as calling the constructor with these four arguments.
     */
    public static Factory<BaseInfoModel> create(
            MembersInjector<BaseInfoModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new BaseInfoModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
