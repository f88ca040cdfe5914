/*
 * Creates CollectionModel objects for dependency injection. get() delegates to createInstance(),
 * which takes one value from each of the three providers, passes them to the constructor, and then
 * runs membersInjector on the new object. Each get() builds a new CollectionModel because the
 * factory keeps no instance. The static create() only wraps the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionModelFactory implements Factory<CollectionModel> {
    private final MembersInjector<CollectionModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CollectionModelFactory(MembersInjector<CollectionModel> membersInjector,
                                  Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These assert lines run only when Java assertions are enabled. With them off, a null
        // argument is stored as it is and fails later, when createInstance calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CollectionModel get() {
        return createInstance();
    }

    public CollectionModel createInstance() {
        // MembersInjectors.injectMembers runs membersInjector on the constructed model and returns
        // that same object, so member injection always comes after the constructor.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CollectionModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<CollectionModel> create(MembersInjector<CollectionModel> membersInjector,
                                                  Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                                  Provider<Application> applicationProvider) {
        return new CollectionModelFactory(
                membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
