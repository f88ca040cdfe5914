/*
 * Creates MessageModel objects for dependency injection. createInstance() asks each of the three
 * providers for one value, builds the model with them and then lets membersInjector process it.
 * get() simply calls createInstance(), so no instance is reused between calls. The static create()
 * returns a new factory built from the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageModelFactory implements Factory<MessageModel> {
    private final MembersInjector<MessageModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MessageModelFactory(MembersInjector<MessageModel> membersInjector,
                               Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
                               Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Each assert is checked only when Java assertions are enabled. When they are off, a null
        // passes through and fails later, inside createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MessageModel get() {
        return createInstance();
    }

    public MessageModel createInstance() {
        // injectMembers returns the very model it was given after membersInjector has run on it,
        // so member injection follows construction.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MessageModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<MessageModel> create(MembersInjector<MessageModel> membersInjector,
                                               Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                               Provider<Application> applicationProvider) {
        return new MessageModelFactory(
                membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
