/*
 * Builds AssessmentModel objects on demand. Each get() takes a repository manager, a Gson and an
 * Application from the three providers, passes them to the model's constructor in that order, and
 * runs the members injector on the new object before handing it back. The static create method is
 * a shortcut for the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentModelFactory implements Factory<AssessmentModel> {
    private final MembersInjector<AssessmentModel> membersInjector;
    /**
     * Supplies the IRepositoryManager that becomes the model's first constructor argument.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public AssessmentModelFactory(MembersInjector<AssessmentModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // The asserts reject null arguments only when Java assertions are enabled. Otherwise a
        // null is stored as given and fails only when get() dereferences it.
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
    public AssessmentModel get() { 
        // A fresh model is constructed on every call. MembersInjectors.injectMembers returns that
        // same instance after injecting it.
        return MembersInjectors.injectMembers(membersInjector, new AssessmentModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<AssessmentModel> create(MembersInjector<AssessmentModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new AssessmentModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
