/*
 * Creates ProfileModel2 instances for Dagger. It stores a members injector and three providers.
 * get() pulls the repository manager, Gson and Application from those providers, builds a new
 * ProfileModel2 from them and runs member injection before returning it. create() is a static
 * helper that builds this factory from the same arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileModelFactory2 implements Factory<ProfileModel2> {
  private final MembersInjector<ProfileModel2> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProfileModelFactory2(
      MembersInjector<ProfileModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks take effect only with assertions enabled. If they are off, a null argument
    // fails only at the first get().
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
  public ProfileModel2 get() {
    // Each call yields a new ProfileModel2. The constructor runs first, then member injection, on
    // that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProfileModel2(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ProfileModel2> create(
      MembersInjector<ProfileModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ProfileModelFactory2(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
