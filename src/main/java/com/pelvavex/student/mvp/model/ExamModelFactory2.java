/*
 * Builds ExamModel2 objects for Dagger. The constructor stores a members injector and three
 * providers. Each get() takes the repository manager, Gson and Application from those providers,
 * constructs a new ExamModel2 and applies member injection before returning it. create() is a
 * static shortcut that returns a new factory over the same arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamModelFactory2 implements Factory<ExamModel2> {
  private final MembersInjector<ExamModel2> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ExamModelFactory2(
      MembersInjector<ExamModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are skipped unless assertions are enabled. In that case a null argument is
    // kept and only fails when get() dereferences it.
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
  public ExamModel2 get() {
    // Nothing is reused between calls. The three providers are queried left to right, once per
    // call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExamModel2(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ExamModel2> create(
      MembersInjector<ExamModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ExamModelFactory2(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
