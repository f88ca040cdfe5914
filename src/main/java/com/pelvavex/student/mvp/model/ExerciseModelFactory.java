/*
 * Builds ExerciseModel objects on demand. Each get() takes a repository manager, a Gson and an
 * Application from the providers, constructs the model with them in that order, and runs the
 * members injector on the new object before returning it. The static create method stands in for
 * the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExerciseModelFactory implements Factory<ExerciseModel> {
    private final MembersInjector<ExerciseModel> membersInjector;
    /**
     * Supplies the IRepositoryManager handed to ExerciseModel as its first argument.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public ExerciseModelFactory(MembersInjector<ExerciseModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // These null checks run only when assertions are enabled. Otherwise a null provider is
        // stored and fails at get().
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
    public ExerciseModel get() { 
        // Each call builds and injects a separate ExerciseModel.
        return MembersInjectors.injectMembers(membersInjector, new ExerciseModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<ExerciseModel> create(MembersInjector<ExerciseModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new ExerciseModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
