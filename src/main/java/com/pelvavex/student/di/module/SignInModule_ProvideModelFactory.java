/*
 * Supplies ScanContract.ScanModel by pulling a SignInModel from modelProvider and passing it
 * through SignInModule.provideModel; nothing is cached here, so every get() asks the provider
 * anew.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ScanContract;
import com.pelvavex.student.mvp.model.SignInModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ScanContract.ScanModel to the SignInModel that modelProvider yields, through SignInModule.provideModel.
 */
public final class SignInModule_ProvideModelFactory implements Factory<ScanContract.ScanModel> {
  private final SignInModule module;

  private final Provider<SignInModel> modelProvider;

  public SignInModule_ProvideModelFactory(SignInModule module, Provider<SignInModel> modelProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScanContract.ScanModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanContract.ScanModel> create(SignInModule module, Provider<SignInModel> modelProvider) {
    return new SignInModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Skips the null check of get(): the SignInModel passed in is returned as is.
   */
  public static ScanContract.ScanModel proxyProvideModel(SignInModule module, SignInModel model) {
    return module.provideModel(model);
  }
}
