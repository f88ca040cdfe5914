/*
 * Produces ErrorModel2 objects. Each get() constructs one from a repository manager, a Gson and an
 * Application taken from the providers, runs the members injector on it, and returns it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonModel_Factory implements Factory<ErrorModel2> {
    /**
     * Applied to each ErrorModel2 right after construction.
     */
    private final MembersInjector<ErrorModel2> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public CommonModel_Factory(MembersInjector<ErrorModel2> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored silently and fails later inside get().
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
    public ErrorModel2 get() {
        // Every call reads the providers in argument order and builds a new ErrorModel2, so
        // instances are not shared between calls.
        return MembersInjectors.injectMembers(this.membersInjector, new ErrorModel2(this.appManagerProvider.get(), this.mGsonProvider.get(), this.mApplicationProvider.get()));
    }

    /**
     * Static helper that forwards its four arguments to the constructor.
     */
    public static Factory<ErrorModel2> create(MembersInjector<ErrorModel2> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CommonModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
