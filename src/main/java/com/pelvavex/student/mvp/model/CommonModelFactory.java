/*
 * Builds CommonModel objects on demand. Each get() reads a repository manager, a Gson and an
 * Application from the providers, constructs the model with them in that order, then applies the
 * members injector and returns the result. create only forwards to the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonModelFactory implements Factory<CommonModel> {
    private final MembersInjector<CommonModel> membersInjector;
    /**
     * Yields the IRepositoryManager handed to the model as its first argument.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public CommonModelFactory(MembersInjector<CommonModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // The non-null checks apply only with assertions switched on. A null provider would
        // otherwise be accepted and fail on the first get().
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
    public CommonModel get() { 
        // Creates and injects a new CommonModel on each call.
        return MembersInjectors.injectMembers(membersInjector, new CommonModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<CommonModel> create(MembersInjector<CommonModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new CommonModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
