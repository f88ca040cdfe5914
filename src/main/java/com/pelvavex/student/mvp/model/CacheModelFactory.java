/*
 * Builds CacheModel objects on demand. Each get() pulls a repository manager, a Gson and an
 * Application from the providers, constructs the model with them in that order, and runs the
 * members injector on it before returning it. create is a static shortcut for the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheModelFactory implements Factory<CacheModel> {
    private final MembersInjector<CacheModel> membersInjector;
    /**
     * Source of the IRepositoryManager given as the first constructor argument.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public CacheModelFactory(MembersInjector<CacheModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // These checks fire only when assertions are enabled. Otherwise null arguments are
        // accepted and fail later in get().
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
    public CacheModel get() { 
        // No instance is reused; every call creates and injects a new CacheModel.
        return MembersInjectors.injectMembers(membersInjector, new CacheModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<CacheModel> create(MembersInjector<CacheModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new CacheModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
