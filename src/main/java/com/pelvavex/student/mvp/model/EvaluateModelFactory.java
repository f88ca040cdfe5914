/*
 * Builds EvaluateModel2 objects on demand. Each get() takes a repository manager, a Gson and an
 * Application from the providers, constructs the model in that argument order, then runs the
 * members injector on it before returning. create is a static wrapper around the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluateModelFactory implements Factory<EvaluateModel2> {
    private final MembersInjector<EvaluateModel2> membersInjector;
    /**
     * Supplies the IRepositoryManager given first to the EvaluateModel2 constructor.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public EvaluateModelFactory(MembersInjector<EvaluateModel2> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // These asserts guard against null only when assertions are enabled. Otherwise nulls pass
        // and fail once get() runs.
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
    public EvaluateModel2 get() { 
        // Each call constructs a fresh EvaluateModel2 and returns it after member injection.
        return MembersInjectors.injectMembers(membersInjector, new EvaluateModel2(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<EvaluateModel2> create(MembersInjector<EvaluateModel2> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new EvaluateModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
