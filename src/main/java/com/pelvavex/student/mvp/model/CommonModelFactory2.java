/*
 * Creates CommonModel2 objects on demand: get() delegates to createInstance, which reads one value
 * from each of the three providers in the constructor's argument order, builds the model and hands
 * it to the members injector before returning it. Nothing is kept between calls, so each get()
 * returns a distinct model. create offers a static way to build the factory from the same four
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

public final class CommonModelFactory2 implements Factory<CommonModel2> {
    private final MembersInjector<CommonModel2> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public CommonModel2 get() {
        return createInstance();
    }

    public CommonModelFactory2(MembersInjector<CommonModel2> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These checks run only with assertions enabled; without them a null provider or injector
        // is accepted and throws a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public CommonModel2 createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new CommonModel2(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<CommonModel2> create(MembersInjector<CommonModel2> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CommonModelFactory2(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
