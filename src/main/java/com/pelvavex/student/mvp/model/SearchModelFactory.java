/*
 * Supplies SearchModel instances: get() calls createInstance, which draws one value from each of
 * the three providers, constructs the model with them in order, and applies the members injector
 * before returning it. Because the factory stores only its providers and injector, every get()
 * yields a new model. create is the static helper that builds the factory from those four
 * dependencies.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchModelFactory implements Factory<SearchModel> {
    private final MembersInjector<SearchModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public SearchModel get() {
        return createInstance();
    }

    public SearchModelFactory(MembersInjector<SearchModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The asserts reject null dependencies only when assertions are enabled; otherwise a null
        // is accepted here and throws a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public SearchModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new SearchModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<SearchModel> create(MembersInjector<SearchModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SearchModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
