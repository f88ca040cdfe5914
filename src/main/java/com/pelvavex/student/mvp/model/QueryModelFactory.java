/*
 * Creates QueryModel instances for injection: get() delegates to createInstance, which takes a
 * repository manager, a Gson and an Application from its providers, hands them to QueryModel's
 * three-argument constructor, then runs the members injector on the result. The factory caches no
 * model, so each get() returns a new one. create is the static entry point that assembles the
 * factory from the injector and providers.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueryModelFactory implements Factory<QueryModel> {
    private final MembersInjector<QueryModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public QueryModel get() {
        return createInstance();
    }

    public QueryModelFactory(MembersInjector<QueryModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Each assert rejects a null dependency only when assertions are on; with them off the
        // null is stored and fails with a NullPointerException later.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public QueryModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new QueryModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<QueryModel> create(MembersInjector<QueryModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new QueryModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
