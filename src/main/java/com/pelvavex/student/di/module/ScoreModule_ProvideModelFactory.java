/*
 * Adapts ScoreModule3.provideModel to a Factory. Each get asks the held Provider for a
 * LeaveRecordModel, passes it through the module and returns it as
 * LeaveRecordContract.LeaveRecordModel, throwing NullPointerException on a null result.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.LeaveRecordContract;
import com.pelvavex.student.mvp.model.LeaveRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreModule_ProvideModelFactory implements Factory<LeaveRecordContract.LeaveRecordModel> {
  private final ScoreModule3 module;

  private final Provider<LeaveRecordModel> provider;

  /**
   * With assertions off these checks are skipped, and a null argument first shows up as a
   * NullPointerException inside get.
   */
  public ScoreModule_ProvideModelFactory(
      ScoreModule3 module, Provider<LeaveRecordModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LeaveRecordContract.LeaveRecordModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaveRecordContract.LeaveRecordModel> create(
      ScoreModule3 module, Provider<LeaveRecordModel> provider) {
    return new ScoreModule_ProvideModelFactory(module, provider);
  }

  /**
   * Calls provideModel directly with a caller-held model, skipping the Provider and the null
   * check.
   */
  public static LeaveRecordContract.LeaveRecordModel proxyProvideModel(
      ScoreModule3 instance, LeaveRecordModel model) {
    return instance.provideModel(model);
  }
}
