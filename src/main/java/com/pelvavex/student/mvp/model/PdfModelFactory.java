/*
 * Produces PdfModel objects: get() forwards to createInstance, which reads one value from each of
 * the three providers, passes them to the model's constructor in order, and runs the members
 * injector on the new instance. Nothing is held between calls, so each get() gives a separate
 * model. The static create method builds the factory from its four dependencies.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PdfModelFactory implements Factory<PdfModel> {
    private final MembersInjector<PdfModel> membersInjector;
    private final Provider<IRepositoryManager> appComponentProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public PdfModel get() {
        return createInstance();
    }

    public PdfModelFactory(MembersInjector<PdfModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These asserts check for null only when assertions are enabled; otherwise a null is kept
        // and a NullPointerException appears in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public PdfModel createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new PdfModel(this.appComponentProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<PdfModel> create(MembersInjector<PdfModel> membersInjector, Provider<IRepositoryManager> appComponentProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PdfModelFactory(membersInjector, appComponentProvider, gsonProvider, applicationProvider);
    }
}
