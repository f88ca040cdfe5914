/*
 * Creates ThirdPartyModel objects. Every get() draws values from the three providers, builds a
 * model and runs the members injector on it. No reference is kept, so each call returns a newly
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

public final class ThirdPartyModelFactory implements Factory<ThirdPartyModel> {
  private final MembersInjector<ThirdPartyModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThirdPartyModelFactory(
      MembersInjector<ThirdPartyModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are enforced only when assertions are enabled. Without them, a null dependency
    // fails inside createInstance instead.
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
  public ThirdPartyModel get() {
    return createInstance();
  }

  public ThirdPartyModel createInstance() {
    // One lookup per provider, in the order the constructor lists its parameters. injectMembers
    // finishes the object and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ThirdPartyModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<ThirdPartyModel> create(
      MembersInjector<ThirdPartyModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThirdPartyModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
