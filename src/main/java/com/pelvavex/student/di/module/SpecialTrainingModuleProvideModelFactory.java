/*
 * Supplies SpecialTrainingContract.SpecialTrainingModel by taking a SpecialTrainingModel from
 * modelProvider and passing it through SpecialTrainingModule.provideModel; the factory keeps no
 * instance, so every get() asks the provider again and reuse depends on that provider.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SpecialTrainingContract;
import com.pelvavex.student.mvp.model.SpecialTrainingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SpecialTrainingContract.SpecialTrainingModel to the SpecialTrainingModel that modelProvider yields, through SpecialTrainingModule.provideModel.
 */
public final class SpecialTrainingModuleProvideModelFactory implements Factory<SpecialTrainingContract.SpecialTrainingModel> {
  private final SpecialTrainingModule module;

  private final Provider<SpecialTrainingModel> modelProvider;

  public SpecialTrainingModuleProvideModelFactory(SpecialTrainingModule module, Provider<SpecialTrainingModel> modelProvider) {
    // Asserts act only when assertions are enabled; without them a null module or provider is kept
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecialTrainingContract.SpecialTrainingModel get() {
    // Because provideModel returns its argument, a null here can only come from modelProvider.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialTrainingContract.SpecialTrainingModel> create(SpecialTrainingModule module, Provider<SpecialTrainingModel> modelProvider) {
    return new SpecialTrainingModuleProvideModelFactory(module, modelProvider);
  }

  /**
   * No null check, unlike get().
   */
  public static SpecialTrainingContract.SpecialTrainingModel proxyProvideModel(SpecialTrainingModule module, SpecialTrainingModel model) {
    return module.provideModel(model);
  }
}
