/*
 * Creates SubClassModel2 instances for Dagger. get() takes one value from each provider,
 * constructs a new model with them, and passes it through the members injector before returning
 * it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubClassModel_Factory implements Factory<SubClassModel2> {
  /**
   * Runs on each new SubClassModel2 before get() hands it out.
   */
  private final MembersInjector<SubClassModel2> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubClassModel_Factory(
      MembersInjector<SubClassModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // These asserts only run when assertions are enabled. If they are off, a null provider is
    // stored and fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SubClassModel2 get() {
    // Each call reads the providers again in argument order, so models are not reused between
    // calls.
    return MembersInjectors.injectMembers(
            membersInjector,
            new SubClassModel2(
                appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
  }

  /**
   * Static shortcut that builds a factory from the four arguments.
   */
  public static Factory<SubClassModel2> create(
      MembersInjector<SubClassModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubClassModel_Factory(
        membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
