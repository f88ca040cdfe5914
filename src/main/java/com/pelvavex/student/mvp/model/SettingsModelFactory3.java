/*
 * Builds SettingsModel3 objects for Dagger's graph. The constructor keeps a members injector plus
 * providers for the repository manager, Gson and Application. Each get() resolves all three
 * providers, calls the SettingsModel3 constructor and applies member injection to the new
 * instance. create() returns a new factory wrapping the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsModelFactory3 implements Factory<SettingsModel3> {
  private final MembersInjector<SettingsModel3> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingsModelFactory3(
      MembersInjector<SettingsModel3> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are evaluated only when assertions are enabled. Without them, a null provider
    // is accepted and fails later, inside get().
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
  public SettingsModel3 get() {
    // Nothing is cached here, so each call constructs a separate SettingsModel3. The providers are
    // asked in argument order, once each.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsModel3(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SettingsModel3> create(
      MembersInjector<SettingsModel3> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingsModelFactory3(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
