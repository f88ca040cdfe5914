/*
 * Builds HiModel instances: get() calls createInstance, which takes a value from each of the three
 * providers in the order the constructor expects, creates the model and applies the members
 * injector before returning it. Since nothing is cached, every get() produces a new model. create
 * is the static way to assemble the factory from the injector and the three providers.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HiModelFactory implements Factory<HiModel> {
    private final MembersInjector<HiModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public HiModel get() {
        return createInstance();
    }

    public HiModelFactory(MembersInjector<HiModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Null checks here work only with assertions enabled; when they are off a null is stored
        // and fails as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public HiModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new HiModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<HiModel> create(MembersInjector<HiModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new HiModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
