/*
 * Creates HiMessageModel objects for injection: get() delegates to createInstance, which draws one
 * repository manager, one Gson and one Application from the providers, calls the model's
 * constructor with them, and passes the result through the members injector. The factory stores
 * only its providers and injector, so each get() returns a distinct model. The static create
 * method builds the factory from those four dependencies.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HiMessageModelFactory implements Factory<HiMessageModel> {
    private final MembersInjector<HiMessageModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public HiMessageModel get() {
        return createInstance();
    }

    public HiMessageModelFactory(MembersInjector<HiMessageModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The asserts catch a null dependency only when assertions are enabled at runtime;
        // otherwise the null is stored and a NullPointerException follows in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public HiMessageModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new HiMessageModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<HiMessageModel> create(MembersInjector<HiMessageModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new HiMessageModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
