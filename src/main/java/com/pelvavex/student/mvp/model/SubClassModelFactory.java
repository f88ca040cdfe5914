/*
 * Produces SubClassModel instances. Each get() reads the repository manager, Gson and Application
 * providers, constructs a model with them and applies member injection. No instance is retained
 * between calls.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubClassModelFactory implements Factory<SubClassModel> {
  private final MembersInjector<SubClassModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SubClassModelFactory(
      MembersInjector<SubClassModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is first hit when
    // createInstance calls get() on it.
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
  public SubClassModel get() {
    return createInstance();
  }

  public SubClassModel createInstance() {
    // Providers are called once each, in the constructor's order. injectMembers completes the new
    // model and returns that same reference.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SubClassModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor, returning the factory as its interface type.
   */
  public static Factory<SubClassModel> create(
      MembersInjector<SubClassModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SubClassModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
