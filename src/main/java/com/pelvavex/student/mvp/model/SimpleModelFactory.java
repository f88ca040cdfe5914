/*
 * Builds SimpleModel objects on demand. Each get() obtains a repository manager, a Gson and an
 * Application from the providers, constructs the model with them in that order, and applies the
 * members injector before returning it. create forwards to the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleModelFactory implements Factory<SimpleModel> {
    private final MembersInjector<SimpleModel> membersInjector;
    /**
     * Supplies the IRepositoryManager passed as the model's first constructor argument.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public SimpleModelFactory(MembersInjector<SimpleModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // Null checks take effect only when assertions are enabled. A null provider would
        // otherwise fail on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }
    @Override
    public SimpleModel get() { 
        // No instance is shared; each call creates and injects a new SimpleModel.
        return MembersInjectors.injectMembers(membersInjector, new SimpleModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<SimpleModel> create(MembersInjector<SimpleModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new SimpleModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
