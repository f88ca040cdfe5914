/*
 * Supplies UserModel instances to Dagger. Each get() reads the three providers, constructs the
 * model, and runs the members injector on it. create is a static shortcut to the constructor.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserModelFactory
    implements Factory<UserModel> {
  /**
   * Applied in get() to each newly built UserModel, after construction.
   */
  private final MembersInjector<UserModel> membersInjector;

  /**
   * Queried once per get(), before the Gson and Application providers.
   */
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserModelFactory(
      MembersInjector<UserModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled. With them off, nulls are stored and surface
    // when get() uses them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call returns a new UserModel, because this factory caches nothing.
   */
  @Override
  public UserModel get() {
    return
        MembersInjectors.injectMembers(
            membersInjector,
            new UserModel(
                appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Same result as the constructor, exposed as a static method typed as Factory.
   */
  public static Factory<UserModel> create(
      MembersInjector<UserModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
