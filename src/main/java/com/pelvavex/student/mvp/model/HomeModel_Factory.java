/*
 * Creates HomeModel2 objects for Dagger. Each get() takes a repository manager, a Gson and an
 * Application from the providers, constructs the model, applies the members injector, and returns
 * that instance.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel2> {
    /**
     * Applied to every new HomeModel2 before get() returns it.
     */
    private final MembersInjector<HomeModel2> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public HomeModel_Factory(MembersInjector<HomeModel2> membersInjector,
                             Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                             Provider<Gson> mGsonProvider,
                             Provider<Application> mApplicationProvider) {
        // The asserts check for null only when assertions are enabled. Otherwise a null provider
        // is accepted here and surfaces as a NullPointerException in get().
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
    public HomeModel2 get() {
        // The providers are called again on every invocation, in argument order, so each call
        // yields a new HomeModel2.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HomeModel2(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static entry point that returns a factory wrapping these four arguments.
     */
    public static Factory<HomeModel2> create(
            MembersInjector<HomeModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new HomeModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
