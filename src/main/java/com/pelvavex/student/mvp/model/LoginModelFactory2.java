/*
 * Builds AssessmentModel2 objects for Dagger. The constructor holds a members injector and
 * providers for the repository manager, Gson and Application. Each get() takes one value from each
 * provider, passes them to the AssessmentModel2 constructor, runs member injection on the new
 * object and returns it. create() returns a new factory over the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginModelFactory2 implements Factory<AssessmentModel2> {
  private final MembersInjector<AssessmentModel2> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginModelFactory2(
      MembersInjector<AssessmentModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts apply only when assertions are enabled. Otherwise a null argument is stored
    // and fails later, when get() calls it.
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
  public AssessmentModel2 get() {
    // A fresh AssessmentModel2 is created per call. The repository manager is resolved first, then
    // Gson, then Application.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssessmentModel2(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<AssessmentModel2> create(
      MembersInjector<AssessmentModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory2(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
