/*
 * Dagger factory producing ResourceModel objects. The static create method and the constructor
 * only store the members injector and three providers. Each get() then calls createInstance, which
 * asks every provider for a fresh value, constructs the model and returns it once members
 * injection has been applied. No caching happens here.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonModelFactory3 implements Factory
{
    private final MembersInjector<ResourceModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Each call builds a brand-new ResourceModel. The Object return type means a raw Factory
     * caller must cast the result.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public CommonModelFactory3(MembersInjector<ResourceModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The parenthesised asserts do nothing unless assertions are switched on. A null argument
        // then surfaces later, when createInstance calls get() on it.
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (repositoryManagerProvider != null);
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert (gsonProvider != null);
        this.gsonProvider = gsonProvider;
        assert (applicationProvider != null);
        this.applicationProvider = applicationProvider;
    }

    /**
     * The constructor receives the repository manager, Gson and Application in that order.
     * injectMembers hands back the same instance after applying the injector.
     */
    public ResourceModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new ResourceModel(
                this.repositoryManagerProvider.get(),
                this.gsonProvider.get(),
                this.applicationProvider.get()));
    }

    public static Factory<ResourceModel> create(MembersInjector<ResourceModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CommonModelFactory3(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
