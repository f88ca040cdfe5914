/*
 * Supplies UserModel3 instances. Each get() takes the current value of every provider, constructs
 * a model and applies member injection before returning it. The factory holds no model, so every
 * call yields a distinct object.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserModelFactory3 implements Factory<UserModel3> {
  private final MembersInjector<UserModel3> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserModelFactory3(
      MembersInjector<UserModel3> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only checked when assertions are enabled at runtime. Otherwise a null provider fails later,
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
  public UserModel3 get() {
    return createInstance();
  }

  public UserModel3 createInstance() {
    // Provider values are fetched in constructor order. The injector completes the new model and
    // returns that same reference.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserModel3(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creation method with the same parameters and result as the constructor.
   */
  public static Factory<UserModel3> create(
      MembersInjector<UserModel3> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserModelFactory3(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
