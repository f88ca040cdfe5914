/*
 * Builds SettingsModel2 objects on demand. Each get() reads a repository manager, a Gson and an
 * Application from the providers, constructs the model with them in that order, then applies the
 * members injector and returns it. create is a static shortcut for the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsModelFactory2 implements Factory<SettingsModel2> {
    private final MembersInjector<SettingsModel2> membersInjector;
    /**
     * Provides the IRepositoryManager that the model takes as its first argument.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public SettingsModelFactory2(MembersInjector<SettingsModel2> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // The asserts enforce non-null arguments only with assertions enabled. Otherwise nulls are
        // kept and fail once get() runs.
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
    public SettingsModel2 get() { 
        // Every call returns a newly built and injected SettingsModel2.
        return MembersInjectors.injectMembers(membersInjector, new SettingsModel2(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<SettingsModel2> create(MembersInjector<SettingsModel2> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new SettingsModelFactory2(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
