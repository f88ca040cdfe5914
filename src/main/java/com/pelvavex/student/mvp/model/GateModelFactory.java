/*
 * Supplies GateModel instances: get() forwards to createInstance, which reads the three providers
 * in constructor order, builds the model and runs the members injector on it before returning. No
 * instance is kept, so every get() returns a new model. create is the static helper that assembles
 * the factory from the injector and the three providers.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GateModelFactory implements Factory<GateModel> {
    private final MembersInjector<GateModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public GateModel get() {
        return createInstance();
    }

    public GateModelFactory(MembersInjector<GateModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These asserts only take effect with assertions enabled; otherwise a null argument is
        // kept and causes a NullPointerException when get() first runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public GateModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new GateModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<GateModel> create(MembersInjector<GateModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new GateModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
