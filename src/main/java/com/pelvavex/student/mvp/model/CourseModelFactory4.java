/*
 * Creates CourseModel4 instances for Dagger. The constructor keeps a members injector and
 * providers for the repository manager, Gson and Application. get() pulls one value from each
 * provider, calls the CourseModel4 constructor and then member injection on the result. create()
 * is the static way to build this factory from the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseModelFactory4 implements Factory<CourseModel4> {
  private final MembersInjector<CourseModel4> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CourseModelFactory4(
      MembersInjector<CourseModel4> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks exist only when assertions are enabled. With them off, a null provider
    // fails first inside get().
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
  public CourseModel4 get() {
    // A new CourseModel4 is built on every call. Member injection runs after the constructor, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CourseModel4(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CourseModel4> create(
      MembersInjector<CourseModel4> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CourseModelFactory4(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
