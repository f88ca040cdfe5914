/*
 * Builds SpecialTrainingModel objects for injection. Each get() takes one value from each of the
 * three providers, passes them to the model's constructor, and then lets the members injector
 * complete the object. Because nothing is stored here, every call returns a new, separately
 * constructed model.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialTrainingModelFactory implements Factory<SpecialTrainingModel> {
  private final MembersInjector<SpecialTrainingModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SpecialTrainingModelFactory(
      MembersInjector<SpecialTrainingModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are active only when assertions are enabled. If they are off, a null provider
    // fails at its first use in createInstance.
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
  public SpecialTrainingModel get() {
    return createInstance();
  }

  public SpecialTrainingModel createInstance() {
    // Provider values are fetched in constructor parameter order. The model is injected and then
    // returned as the same reference.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SpecialTrainingModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point mirroring the constructor, exposed through the Factory type.
   */
  public static Factory<SpecialTrainingModel> create(
      MembersInjector<SpecialTrainingModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SpecialTrainingModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
