/*
 * Builds ClassRoomModel instances for Dagger: each get() pulls a repository manager, a Gson and an
 * Application from its providers, passes them to the model's constructor in that order, then runs
 * the members injector on the new object before returning it. The factory caches nothing, so every
 * get() yields a separate model. create is the static entry point that wires the four dependencies
 * in.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRoomModelFactory implements Factory<ClassRoomModel> {
    private final MembersInjector<ClassRoomModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public ClassRoomModel get() {
        return createInstance();
    }

    public ClassRoomModelFactory(MembersInjector<ClassRoomModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The asserts reject a null argument only when the JVM runs with assertions enabled;
        // otherwise the null is stored and fails later with a NullPointerException inside
        // createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public ClassRoomModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new ClassRoomModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<ClassRoomModel> create(MembersInjector<ClassRoomModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ClassRoomModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
