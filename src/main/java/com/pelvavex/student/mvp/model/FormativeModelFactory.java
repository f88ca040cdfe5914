/*
 * Produces FormativeModel objects for Dagger: get() calls createInstance, which takes a fresh
 * value from the repository-manager, Gson and Application providers, constructs the model with
 * them and passes it through the members injector before returning it. Because nothing is cached,
 * two get() calls give two models. The static create method is the usual way to obtain the factory
 * from its four dependencies.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FormativeModelFactory implements Factory<FormativeModel> {
    private final MembersInjector<FormativeModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public FormativeModel get() {
        return createInstance();
    }

    public FormativeModelFactory(MembersInjector<FormativeModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Each assert guards against a null dependency only when assertions are enabled; with them
        // off a null is stored and surfaces as a NullPointerException in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public FormativeModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new FormativeModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<FormativeModel> create(MembersInjector<FormativeModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new FormativeModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
