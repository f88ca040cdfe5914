/*
 * Builds TaskModel objects: get() delegates to createInstance, which reads a repository manager, a
 * Gson and an Application from the providers, passes them to the constructor in that order, and
 * runs the members injector on the new model. No instance is cached, so every get() returns a
 * different model. create is the static way to make the factory from its four dependencies.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskModelFactory implements Factory<TaskModel> {
    private final MembersInjector<TaskModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public TaskModel get() {
        return createInstance();
    }

    public TaskModelFactory(MembersInjector<TaskModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These null checks take effect only with assertions enabled; without them a null is
        // stored and leads to a NullPointerException in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public TaskModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new TaskModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<TaskModel> create(MembersInjector<TaskModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TaskModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
