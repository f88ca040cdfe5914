/*
 * Creates UserInfoModel instances for injection: get() forwards to createInstance, which takes one
 * value from each of the three providers, passes them to the model's constructor in order, and
 * runs the members injector on the result before returning it. Nothing is cached, so each get()
 * yields a separate model. The static create method assembles the factory from the injector and
 * the three providers.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoModelFactory implements Factory<UserInfoModel> {
    private final MembersInjector<UserInfoModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public UserInfoModel get() {
        return createInstance();
    }

    public UserInfoModelFactory(MembersInjector<UserInfoModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Each assert catches a null argument only when assertions are enabled; with them off the
        // null is stored and fails as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public UserInfoModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new UserInfoModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<UserInfoModel> create(MembersInjector<UserInfoModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserInfoModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
