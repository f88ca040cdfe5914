/*
 * Creates SignInModel objects. Every get() collects values from the three providers, constructs a
 * model and applies member injection. A new instance is produced per call because the factory
 * caches nothing.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInModelFactory implements Factory<SignInModel> {
  private final MembersInjector<SignInModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SignInModelFactory(
      MembersInjector<SignInModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Active only when assertions are enabled. Without them, a null dependency fails later inside
    // createInstance.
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
  public SignInModel get() {
    return createInstance();
  }

  public SignInModel createInstance() {
    // One get() per provider per model, in constructor order. The injector finishes the object and
    // returns that same reference.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignInModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments.
   */
  public static Factory<SignInModel> create(
      MembersInjector<SignInModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SignInModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
