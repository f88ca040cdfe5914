/*
 * Despite its name, this factory produces ClassRoomModel2. get() takes a repository manager, Gson
 * and Application from the providers, constructs the model, and runs the members injector on it
 * before returning it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRoomModel_Factory implements Factory<ClassRoomModel2> {
    /**
     * Applied to each ClassRoomModel2 after construction.
     */
    private final MembersInjector<ClassRoomModel2> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ClassRoomModel_Factory(MembersInjector<ClassRoomModel2> membersInjector,
                                  Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                  Provider<Gson> mGsonProvider,
                                  Provider<Application> mApplicationProvider) {
        // These checks only run when Java assertions are enabled. Otherwise a null provider is
        // kept and fails later with a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ClassRoomModel2 get() {
        // Providers are read in argument order on every call, and each call constructs a new
        // ClassRoomModel2.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ClassRoomModel2(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static helper that returns a factory holding exactly these four arguments.
     */
    public static Factory<ClassRoomModel2> create(
            MembersInjector<ClassRoomModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new ClassRoomModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
