/*
 * Creates ClassExerciseModel objects for Dagger. Each get() pulls the three constructor
 * dependencies from their providers, builds a new model, applies the members injector to it and
 * returns the same instance.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassExerciseModel_Factory implements Factory<ClassExerciseModel> {
    /**
     * Runs on every new model before get() returns it.
     */
    private final MembersInjector<ClassExerciseModel> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ClassExerciseModel_Factory(MembersInjector<ClassExerciseModel> membersInjector,
                                      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                      Provider<Gson> mGsonProvider,
                                      Provider<Application> mApplicationProvider) {
        // The asserts guard against null providers only when assertions are enabled. On a runtime
        // without them, a null provider goes unnoticed until get() dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ClassExerciseModel get() {
        // Each call reads the providers again, so every caller receives a different model instance
        // rather than a shared one.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ClassExerciseModel(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static factory method that simply forwards its four arguments to the constructor.
     */
    public static Factory<ClassExerciseModel> create(
            MembersInjector<ClassExerciseModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new ClassExerciseModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
