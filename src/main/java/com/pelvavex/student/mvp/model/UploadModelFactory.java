/*
 * Dagger factory for UploadModel. It stores a members injector and providers for the repository
 * manager, Gson and Application. Each get() or createInstance() call draws one value from every
 * provider, constructs a new UploadModel, passes it through the injector and returns it. The
 * factory caches nothing, so each call yields a separate instance.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadModelFactory implements Factory
{
    private final MembersInjector<UploadModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Object is the return type because Factory is implemented raw. The call delegates to
     * createInstance.
     */
    @Override
    public Object get()
    {
        return createInstance();
    }

    public UploadModelFactory(MembersInjector<UploadModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider)
    {
        // Null checks here run only when assertions are enabled. Otherwise a null provider is
        // stored and fails on the first createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The repository manager is requested first, then Gson, then Application, in argument order.
     * Injection of members follows construction.
     */
    public UploadModel createInstance() {
        return MembersInjectors.injectMembers(
                this.membersInjector,
                new UploadModel(
                        this.repositoryManagerProvider.get(),
                        this.gsonProvider.get(),
                        this.applicationProvider.get()));
    }

    public static Factory<UploadModel> create(MembersInjector<UploadModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UploadModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
