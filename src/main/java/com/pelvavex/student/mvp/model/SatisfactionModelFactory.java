/*
 * Builds SatisfactionModel instances for injection. Each get() reads the repository manager, Gson
 * and Application providers, constructs the model and runs member injection on it. No instance is
 * held between calls, so reuse across an activity has to come from whatever wraps this factory.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SatisfactionModelFactory implements Factory<SatisfactionModel> {
  private final MembersInjector<SatisfactionModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SatisfactionModelFactory(
      MembersInjector<SatisfactionModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks only run with assertions enabled. Otherwise a null provider is first noticed
    // when createInstance calls get() on it.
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
  public SatisfactionModel get() {
    return createInstance();
  }

  public SatisfactionModel createInstance() {
    // Providers are read in the model constructor's parameter order. injectMembers returns the
    // same object after injecting its members.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SatisfactionModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static factory method with the same parameters as the constructor, returned as the Factory
   * interface.
   */
  public static Factory<SatisfactionModel> create(
      MembersInjector<SatisfactionModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SatisfactionModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
