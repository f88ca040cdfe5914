/*
 * Resolves RecordContract.RecordModel by fetching a concrete RecordModel from modelProvider and
 * passing it through RecordModule.provideModel. get null-checks the result with a
 * NullPointerException; create returns the factory form and proxyProvideModel applies provideModel
 * to a RecordModel the caller already holds.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.model.RecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecordModule_ProvideModelFactory implements Factory<RecordContract.RecordModel> {
  private final RecordModule module;

  private final Provider<RecordModel> modelProvider;

  public RecordModule_ProvideModelFactory(RecordModule module, Provider<RecordModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecordContract.RecordModel get() {
    // Two types share the RecordModel name: the contract's nested interface is the return type,
    // and the model-package class is what the provider supplies.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordContract.RecordModel> create(RecordModule module, Provider<RecordModel> modelProvider) {
    return new RecordModule_ProvideModelFactory(module,modelProvider);
  }

  public static RecordContract.RecordModel proxyProvideModel(RecordModule module, RecordModel modelProvider) {
    return module.provideModel(modelProvider);
  }
}
