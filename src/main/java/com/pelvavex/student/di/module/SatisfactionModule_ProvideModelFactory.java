/*
 * Produces SatisfactionContract.SatisfactionModel by fetching the concrete SatisfactionModel from
 * modelProvider and passing it through SatisfactionModule.provideModel. get null-checks the result
 * with a NullPointerException; create yields the factory form and proxyProvideModel calls
 * provideModel on an instance the caller supplies.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SatisfactionContract;
import com.pelvavex.student.mvp.model.SatisfactionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SatisfactionModule_ProvideModelFactory implements Factory<SatisfactionContract.SatisfactionModel> {
  private final SatisfactionModule module;

  private final Provider<SatisfactionModel> modelProvider;

  /**
   * Both arguments are needed before get can work: the module performs the binding and the
   * provider supplies the concrete model on every call.
   */
  public SatisfactionModule_ProvideModelFactory(SatisfactionModule module, Provider<SatisfactionModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SatisfactionContract.SatisfactionModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SatisfactionContract.SatisfactionModel> create(SatisfactionModule module, Provider<SatisfactionModel> modelProvider) {
    return new SatisfactionModule_ProvideModelFactory(module,modelProvider);
  }

  public static SatisfactionContract.SatisfactionModel proxyProvideModel(SatisfactionModule module, SatisfactionModel modelProvider) {
    return module.provideModel(modelProvider);
  }
}
