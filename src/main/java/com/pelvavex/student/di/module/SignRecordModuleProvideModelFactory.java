/*
 * Supplies SignRecordContract.SignRecordModel by taking a SubClassModel from modelProvider and
 * passing it through SignRecordModule.provideModel; the factory keeps no instance, so each get()
 * asks the provider again and reuse depends on that provider.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SignRecordContract;
import com.pelvavex.student.mvp.model.SubClassModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SignRecordContract.SignRecordModel to the SubClassModel that modelProvider yields, through SignRecordModule.provideModel.
 */
public final class SignRecordModuleProvideModelFactory implements Factory<SignRecordContract.SignRecordModel> {
  private final SignRecordModule module;

  private final Provider<SubClassModel> modelProvider;

  public SignRecordModuleProvideModelFactory(SignRecordModule module, Provider<SubClassModel> modelProvider) {
    // Asserts act only when enabled; without them a null module or provider fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignRecordContract.SignRecordModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignRecordContract.SignRecordModel> create(SignRecordModule module, Provider<SubClassModel> modelProvider) {
    return new SignRecordModuleProvideModelFactory(module, modelProvider);
  }

  /**
   * Unlike get(), returns provideModel's result without the null check.
   */
  public static SignRecordContract.SignRecordModel proxyProvideModel(SignRecordModule module, SubClassModel model) {
    return module.provideModel(model);
  }
}
