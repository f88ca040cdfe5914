/*
 * Creates ImageUploadModel objects for Dagger. The constructor saves a members injector and three
 * providers. Each get() resolves the repository manager, Gson and Application, passes them to the
 * ImageUploadModel constructor and applies member injection to the result. create() is the static
 * factory method that builds this class from the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageUploadModelFactory implements Factory<ImageUploadModel> {
  private final MembersInjector<ImageUploadModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ImageUploadModelFactory(
      MembersInjector<ImageUploadModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are checked only when assertions are enabled. With them off, a null argument
    // slips through and fails inside get().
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
  public ImageUploadModel get() {
    // Every call gives a new ImageUploadModel. The providers are queried in argument order, once
    // each per call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImageUploadModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ImageUploadModel> create(
      MembersInjector<ImageUploadModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImageUploadModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
