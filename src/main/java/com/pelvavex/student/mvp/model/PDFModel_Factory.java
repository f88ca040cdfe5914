/*
 * Builds PDFModel instances for Dagger. get() obtains a repository manager, a Gson and an
 * Application from the providers, constructs a new model, and runs the members injector on it
 * before returning it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PDFModel_Factory implements Factory<PDFModel> {
    /**
     * Used on each PDFModel right after it is constructed.
     */
    private final MembersInjector<PDFModel> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PDFModel_Factory(MembersInjector<PDFModel> membersInjector,
                            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                            Provider<Gson> mGsonProvider,
                            Provider<Application> mApplicationProvider) {
        // These asserts run only with assertions enabled. Without them, a null provider is stored
        // and throws a NullPointerException once get() uses it.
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
    public PDFModel get() {
        // The providers are read on each call in argument order, so every call returns a different
        // PDFModel object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PDFModel(
                        appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
    }

    /**
     * Static helper that does the same as the constructor, with the same four arguments.
     */
    public static Factory<PDFModel> create(
            MembersInjector<PDFModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new PDFModel_Factory(membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
