/*
 * Supplies ExamModel instances: every get() constructs a new model from the three providers and
 * then applies member injection. Nothing is cached here, so each call yields a distinct object.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamModelFactory implements Factory<ExamModel> {
  private final MembersInjector<ExamModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ExamModelFactory(
      MembersInjector<ExamModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks that only run with assertions enabled. Without them, a missing provider fails at
    // the first createInstance call instead of here.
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
  public ExamModel get() {
    // Delegates to createInstance, so a get() call and a direct call behave the same.
    return createInstance();
  }

  public ExamModel createInstance() {
    // Each provider's get() is invoked once per model, in the order the ExamModel constructor
    // expects its arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExamModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static alternative to the constructor that takes the same four arguments.
   */
  public static Factory<ExamModel> create(
      MembersInjector<ExamModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ExamModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
