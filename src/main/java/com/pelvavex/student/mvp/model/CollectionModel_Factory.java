/*
 * Produces CollectionModel2 objects for Dagger. Each get() collects a repository manager, a Gson
 * and an Application from the providers, builds a new model, and injects its members before
 * returning that same object.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionModel_Factory implements Factory<CollectionModel2> {
    /**
     * Performs member injection on each new CollectionModel2 after its constructor.
     */
    private final MembersInjector<CollectionModel2> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CollectionModel_Factory(MembersInjector<CollectionModel2> membersInjector,
                                   Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                   Provider<Gson> mGsonProvider,
                                   Provider<Application> mApplicationProvider) {
        // These asserts are evaluated only when assertions are enabled. Without them, a null
        // provider is stored and only fails when get() calls it.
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
    public CollectionModel2 get() {
        // All three providers are queried again on every call, in argument order, and the result
        // is always a new model.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CollectionModel2(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static convenience method that does the same as the public constructor.
     */
    public static Factory<CollectionModel2> create(
            MembersInjector<CollectionModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new CollectionModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
