/*
 * Creates SpecialModel instances for Dagger. The constructor stores a members injector and
 * providers for the repository manager, Gson and Application. get() resolves each provider once,
 * builds a new SpecialModel from those values and runs member injection on it. create() is the
 * static entry point that wraps the same four arguments in a new factory.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialModelFactory implements Factory<SpecialModel> {
  private final MembersInjector<SpecialModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SpecialModelFactory(
      MembersInjector<SpecialModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts hold only when assertions are enabled. With them off, a null argument is kept
    // and fails at the first get().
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
  public SpecialModel get() {
    // Each call makes a fresh SpecialModel. Member injection runs after construction, on the
    // object that is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SpecialModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SpecialModel> create(
      MembersInjector<SpecialModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SpecialModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
