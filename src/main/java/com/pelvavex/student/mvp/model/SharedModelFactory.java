/*
 * Builds UpdateInfoModel objects on demand. Each get() pulls a repository manager, a Gson and an
 * Application from the three providers, passes them to the UpdateInfoModel constructor in that
 * order, and runs the members injector on the result before returning it. The static create method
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

public final class SharedModelFactory implements Factory<UpdateInfoModel> {
    private final MembersInjector<UpdateInfoModel> membersInjector;
    /**
     * Source of the IRepositoryManager given first to the UpdateInfoModel constructor.
     */
    private final Provider<IRepositoryManager> commonProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;
    public SharedModelFactory(MembersInjector<UpdateInfoModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        // These checks guard against null only when assertions are enabled. Otherwise a null
        // provider fails later inside get().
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
    public UpdateInfoModel get() { 
        // A new UpdateInfoModel is constructed and injected on each call.
        return MembersInjectors.injectMembers(membersInjector, new UpdateInfoModel(commonProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
    public static Factory<UpdateInfoModel> create(MembersInjector<UpdateInfoModel> membersInjector, Provider<IRepositoryManager> commonProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) { 
        return new SharedModelFactory(membersInjector, commonProvider, gsonProvider, applicationProvider);
    }
}
