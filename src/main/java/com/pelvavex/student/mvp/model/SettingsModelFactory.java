/*
 * Creates SettingsModel objects for dependency injection. get() calls createInstance(), which
 * reads one value from each of the three providers, constructs the model and then applies
 * membersInjector. Nothing is cached, so every get() returns a new model. create() is a static
 * wrapper around the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsModelFactory implements Factory<SettingsModel> {
  private final MembersInjector<SettingsModel> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

    public SettingsModelFactory(MembersInjector<SettingsModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These checks run only with Java assertions enabled. Without them, a null argument is
        // stored silently and causes a failure when createInstance uses it.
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
  public SettingsModel get() {
    return createInstance();
  }

    public SettingsModel createInstance() {
        // After construction, injectMembers lets membersInjector process the model and then
        // returns that same object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SettingsModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

  public static Factory<SettingsModel> create(MembersInjector<SettingsModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingsModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
