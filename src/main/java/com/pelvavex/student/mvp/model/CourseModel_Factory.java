/*
 * Produces CourseModel5 objects for injection. get() fetches a repository manager, a Gson and an
 * Application from the providers, builds a new model from them, and runs member injection on it
 * before returning it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseModel_Factory implements Factory<CourseModel5> {
    /**
     * Runs against each CourseModel5 after its constructor returns.
     */
    private final MembersInjector<CourseModel5> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CourseModel_Factory(MembersInjector<CourseModel5> membersInjector,
                               Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                               Provider<Gson> mGsonProvider,
                               Provider<Application> mApplicationProvider) {
        // These null checks are active only when assertions are enabled. With assertions off, a
        // null provider goes unnoticed until get() calls it and throws a NullPointerException.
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
    public CourseModel5 get() {
        // The providers are consulted on every call, left to right, so each caller gets a new
        // CourseModel5.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CourseModel5(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static factory method equivalent to calling the constructor with these arguments.
     */
    public static Factory<CourseModel5> create(
            MembersInjector<CourseModel5> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new CourseModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
