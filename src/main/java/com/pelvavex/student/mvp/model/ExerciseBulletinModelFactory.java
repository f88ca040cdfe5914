/*
 * Builds ExerciseBulletinModel objects on demand. Each get() obtains a repository manager, a Gson
 * and an Application from the providers, constructs the model with them in that order, then runs
 * the members injector on it and returns it. create simply forwards its arguments to the
 * constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExerciseBulletinModelFactory implements Factory<ExerciseBulletinModel> {
    private final MembersInjector<ExerciseBulletinModel> membersInjector;
    /**
     * Holds the provider for the IRepositoryManager passed first to the model.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public ExerciseBulletinModelFactory(MembersInjector<ExerciseBulletinModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // The asserts check for null only when assertions are enabled. A null provider otherwise
        // goes unnoticed until get() calls it.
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
    public ExerciseBulletinModel get() { 
        // A new ExerciseBulletinModel is created and injected on each call.
        return MembersInjectors.injectMembers(membersInjector, new ExerciseBulletinModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<ExerciseBulletinModel> create(MembersInjector<ExerciseBulletinModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new ExerciseBulletinModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
