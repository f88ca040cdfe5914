/*
 * Builds EvaluateModel objects on demand. Each get() reads a repository manager, a Gson and an
 * Application from the providers, feeds them to the EvaluateModel constructor in that order, then
 * applies the members injector to the new object and returns it. The static create method simply
 * wraps the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseModelFactory implements Factory<EvaluateModel> {
    private final MembersInjector<EvaluateModel> membersInjector;
    /**
     * Provides the IRepositoryManager passed first to the EvaluateModel constructor.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public BaseModelFactory(MembersInjector<EvaluateModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // Null checks here are active only with assertions enabled. Without them a null provider
        // is kept and surfaces as a NullPointerException in get().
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
    public EvaluateModel get() { 
        // Each call yields a new EvaluateModel. The injected instance is the one returned.
        return MembersInjectors.injectMembers(membersInjector, new EvaluateModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<EvaluateModel> create(MembersInjector<EvaluateModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new BaseModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
