/*
 * Produces FeedbackModel2 instances for Dagger's graph. It keeps a members injector plus providers
 * for the repository manager, Gson and Application. get() resolves each provider once, hands the
 * values to the FeedbackModel2 constructor and runs member injection on the new object. create()
 * builds the factory from the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackModelFactory2 implements Factory<FeedbackModel2> {
  private final MembersInjector<FeedbackModel2> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedbackModelFactory2(
      MembersInjector<FeedbackModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks fire only with assertions enabled. Without them, a null argument is accepted
    // here and causes a failure at the first get().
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
  public FeedbackModel2 get() {
    // Each call returns a separate FeedbackModel2. The constructor runs before member injection,
    // and the providers are asked in argument order: repository manager, Gson, Application.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedbackModel2(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<FeedbackModel2> create(
      MembersInjector<FeedbackModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedbackModelFactory2(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
