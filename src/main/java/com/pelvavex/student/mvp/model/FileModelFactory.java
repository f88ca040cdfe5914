/*
 * Creates FileModel objects. Every get() reads the repository manager, Gson and Application
 * providers, builds a model with them and passes it through the members injector before returning
 * it. No instance is remembered between calls.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FileModelFactory implements Factory<FileModel> {
  private final MembersInjector<FileModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FileModelFactory(
      MembersInjector<FileModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only enforced when assertions are on. Otherwise a null here surfaces as a failure in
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
  public FileModel get() {
    return createInstance();
  }

  public FileModel createInstance() {
    // One provider lookup per argument, in constructor order. The injector works on the freshly
    // built model, and that same model is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FileModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator returning the factory through its interface type. It is equivalent to calling
   * the constructor.
   */
  public static Factory<FileModel> create(
      MembersInjector<FileModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FileModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
