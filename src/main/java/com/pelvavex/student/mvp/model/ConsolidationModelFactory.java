/*
 * Creates ConsolidationModel objects for dependency injection. get() forwards to createInstance(),
 * which reads each of the three providers once, calls the constructor with those values and then
 * applies membersInjector to the result. Every get() yields a new ConsolidationModel because the
 * factory stores none. create() is a static shortcut to the constructor and runs the same checks.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsolidationModelFactory implements Factory<ConsolidationModel> {
    private final MembersInjector<ConsolidationModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ConsolidationModelFactory(MembersInjector<ConsolidationModel> membersInjector,
                                     Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // assert is evaluated only when Java assertions are enabled. Otherwise a null provider or
        // injector is accepted here, and the failure shows up on the first createInstance call.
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
    public ConsolidationModel get() {
        return createInstance();
    }

    public ConsolidationModel createInstance() {
        // injectMembers applies membersInjector to the model and hands the same object back, so
        // injected members are set after the constructor has run.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ConsolidationModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<ConsolidationModel> create(MembersInjector<ConsolidationModel> membersInjector,
                                                     Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                                     Provider<Application> applicationProvider) {
        return new ConsolidationModelFactory(
                membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
