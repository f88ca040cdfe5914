/*
 * Creates VideoModel objects for dependency injection. createInstance() takes one value from each
 * of the three providers, passes them to the VideoModel constructor and then runs membersInjector
 * on the result. get() delegates to it, so every call produces a new model. The static create()
 * only wraps the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoModelFactory implements Factory<VideoModel> {
    private final MembersInjector<VideoModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VideoModelFactory(MembersInjector<VideoModel> membersInjector,
                             Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // assert takes effect only when Java assertions are enabled. With them disabled, a null
        // argument is kept and the error appears on the first createInstance call.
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
    public VideoModel get() {
        return createInstance();
    }

    public VideoModel createInstance() {
        // injectMembers runs membersInjector on the new VideoModel and returns that same instance,
        // so member injection always happens after the constructor.
        return MembersInjectors.injectMembers(
                membersInjector,
                new VideoModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<VideoModel> create(MembersInjector<VideoModel> membersInjector,
                                             Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                             Provider<Application> applicationProvider) {
        return new VideoModelFactory(
                membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
