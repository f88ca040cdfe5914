/*
 * Builds ExclusiveTitleModel objects on demand. Each get() draws a repository manager, a Gson and
 * an Application from the three providers, passes them to the model's constructor in that order,
 * and applies the members injector to the new object before returning it. The static create method
 * is a shortcut for the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExclusiveTitleModelFactory implements Factory<ExclusiveTitleModel> {
    private final MembersInjector<ExclusiveTitleModel> membersInjector;
    /**
     * Provides the IRepositoryManager used as the first constructor argument.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public ExclusiveTitleModelFactory(MembersInjector<ExclusiveTitleModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // Null arguments are rejected here only when assertions are enabled. Otherwise they are
        // stored and fail in get().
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
    public ExclusiveTitleModel get() { 
        // Every call produces a newly constructed and injected ExclusiveTitleModel.
        return MembersInjectors.injectMembers(membersInjector, new ExclusiveTitleModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<ExclusiveTitleModel> create(MembersInjector<ExclusiveTitleModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new ExclusiveTitleModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
