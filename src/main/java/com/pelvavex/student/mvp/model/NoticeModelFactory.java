/*
 * Produces NoticeModel instances. Each get() asks the three providers for fresh values, constructs
 * the model and applies member injection. The factory stores no model, so repeated calls build
 * repeated objects.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeModelFactory implements Factory<NoticeModel> {
  private final MembersInjector<NoticeModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeModelFactory(
      MembersInjector<NoticeModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions check each dependency only when enabled at runtime. Without them, a null provider
    // fails later inside createInstance.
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
  public NoticeModel get() {
    return createInstance();
  }

  public NoticeModel createInstance() {
    // Arguments are fetched in the constructor's order. injectMembers completes field and method
    // injection on the new model and returns it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoticeModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static construction helper equivalent to the constructor.
   */
  public static Factory<NoticeModel> create(
      MembersInjector<NoticeModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoticeModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
