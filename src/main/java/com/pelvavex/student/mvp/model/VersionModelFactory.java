/*
 * Produces VersionModel objects for Dagger. The constructor keeps a members injector and providers
 * for the repository manager, Gson and Application. Each get() pulls one value from each provider,
 * passes them to the VersionModel constructor and applies member injection to the new object.
 * create() returns a new factory over the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VersionModelFactory implements Factory<VersionModel> {
  private final MembersInjector<VersionModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VersionModelFactory(
      MembersInjector<VersionModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are active only with assertions enabled. If they are off, a null argument is
    // stored and fails at the first get().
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
  public VersionModel get() {
    // Each call returns a separate VersionModel. The providers are queried in argument order, and
    // member injection follows construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VersionModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<VersionModel> create(
      MembersInjector<VersionModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VersionModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
