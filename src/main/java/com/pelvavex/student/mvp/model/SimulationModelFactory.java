/*
 * Supplies SimulationModel instances. Each get() asks the repository manager, Gson and Application
 * providers for values, builds a model and runs member injection before returning it. No model is
 * kept, so consecutive calls produce separate objects.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimulationModelFactory implements Factory<SimulationModel> {
  private final MembersInjector<SimulationModel> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SimulationModelFactory(
      MembersInjector<SimulationModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks that are enforced only with assertions enabled. Otherwise a null provider causes
    // a failure on the first createInstance call.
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
  public SimulationModel get() {
    return createInstance();
  }

  public SimulationModel createInstance() {
    // Dependencies are pulled in the order the SimulationModel constructor takes them.
    // injectMembers returns the model it was given after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SimulationModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creation method with the same effect as the constructor.
   */
  public static Factory<SimulationModel> create(
      MembersInjector<SimulationModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SimulationModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
