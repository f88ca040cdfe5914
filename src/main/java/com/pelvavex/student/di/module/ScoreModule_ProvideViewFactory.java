/*
 * Adapts ScoreModule3.provideView to a Factory. Every get returns the single leave-record view
 * stored in the module, and fails with NullPointerException if that view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.LeaveRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreModule_ProvideViewFactory implements Factory<LeaveRecordContract.LeaveRecordView> {
  private final ScoreModule3 module;

  public ScoreModule_ProvideViewFactory(ScoreModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LeaveRecordContract.LeaveRecordView get() {
    return
        Preconditions.checkNotNull(
            module.provideView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaveRecordContract.LeaveRecordView> create(ScoreModule3 module) {
    return new ScoreModule_ProvideViewFactory(module);
  }

  /**
   * Gives the same value as get but without the null check.
   */
  public static LeaveRecordContract.LeaveRecordView proxyProvideView(ScoreModule3 instance) {
    return instance.provideView();
  }
}
