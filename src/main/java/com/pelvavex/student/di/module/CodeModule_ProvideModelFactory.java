/*
 * Resolves CodeModel by fetching a ReadModel from modelProvider and routing it through
 * CodeModule.provideModel, which returns it unchanged. get null-checks the result;
 * proxyProvideModel makes the same call without the check, for callers already holding a
 * ReadModel.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CodeContract;
import com.pelvavex.student.mvp.model.ReadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CodeModule_ProvideModelFactory implements Factory<CodeContract.CodeModel> {
  private final CodeModule module;

  private final Provider<ReadModel> modelProvider;

  public CodeModule_ProvideModelFactory(CodeModule module, Provider<ReadModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CodeContract.CodeModel get() {
    // modelProvider.get runs on every call, so whether the ReadModel is shared depends on how that
    // provider is scoped.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeContract.CodeModel> create(CodeModule module, Provider<ReadModel> modelProvider) {
    return new CodeModule_ProvideModelFactory(module,modelProvider);
  }

  public static CodeContract.CodeModel proxyProvideModel(CodeModule module, ReadModel modelProvider) {
    return module.provideModel(modelProvider);
  }
}
