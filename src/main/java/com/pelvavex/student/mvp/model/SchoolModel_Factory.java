/*
 * Produces SchoolModel2 objects for injection. Each get() pulls a repository manager, a Gson and
 * an Application from the providers, builds the model, runs member injection on it, and returns
 * the same object.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolModel_Factory implements Factory<SchoolModel2> {
    /**
     * Applied to each SchoolModel2 after its constructor finishes.
     */
    private final MembersInjector<SchoolModel2> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SchoolModel_Factory(MembersInjector<SchoolModel2> membersInjector,
                               Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                               Provider<Gson> mGsonProvider,
                               Provider<Application> mApplicationProvider) {
        // The null checks below take effect only when Java assertions are enabled. Otherwise a
        // null provider is kept and fails later, inside get().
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
    public SchoolModel2 get() {
        // The providers are called afresh on every invocation, left to right, and a new
        // SchoolModel2 is built each time.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SchoolModel2(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static method that forwards its four arguments to the constructor and returns the new
     * factory.
     */
    public static Factory<SchoolModel2> create(
            MembersInjector<SchoolModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new SchoolModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
