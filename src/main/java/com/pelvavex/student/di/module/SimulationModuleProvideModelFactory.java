/*
 * Supplies SimulationContract.SimulationModel by taking a SimulationModel from modelProvider and
 * passing it through SimulationModule.provideModel; no instance is cached here, so every get()
 * asks the provider and reuse is the provider's matter.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SimulationContract;
import com.pelvavex.student.mvp.model.SimulationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SimulationContract.SimulationModel to the SimulationModel that modelProvider yields, through SimulationModule.provideModel.
 */
public final class SimulationModuleProvideModelFactory implements Factory<SimulationContract.SimulationModel> {
  private final SimulationModule module;

  private final Provider<SimulationModel> modelProvider;

  public SimulationModuleProvideModelFactory(SimulationModule module, Provider<SimulationModel> modelProvider) {
    // Only checked with assertions enabled; otherwise a null module or provider fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SimulationContract.SimulationModel get() {
    // provideModel returns its argument, so only a null from the provider trips this check.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimulationContract.SimulationModel> create(SimulationModule module, Provider<SimulationModel> modelProvider) {
    return new SimulationModuleProvideModelFactory(module, modelProvider);
  }

  public static SimulationContract.SimulationModel proxyProvideModel(SimulationModule module, SimulationModel model) {
    return module.provideModel(model);
  }
}
