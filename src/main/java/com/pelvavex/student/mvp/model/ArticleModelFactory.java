/*
 * Builds ArticleModel objects for Dagger. The constructor stores a members injector and three
 * providers. Each get() pulls one value from each provider, passes them to the ArticleModel
 * constructor, runs member injection on the new object and returns it. create() wraps the same
 * four arguments in a new factory.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticleModelFactory implements Factory<ArticleModel> {
  private final MembersInjector<ArticleModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ArticleModelFactory(
      MembersInjector<ArticleModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // silently and fails later, at the first get().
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
  public ArticleModel get() {
    // Every call makes a fresh instance. The providers are asked in argument order: repository
    // manager, then Gson, then Application.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ArticleModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ArticleModel> create(
      MembersInjector<ArticleModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ArticleModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
