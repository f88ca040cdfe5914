/*
 * Adapts ReportModule2.provideView to a Factory. Every get returns the single leave view held by
 * the module, and throws NullPointerException if it is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.LeaveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_ProvideViewFactory implements Factory<LeaveContract.LeaveView> {
  private final ReportModule2 module;

  public ReportModule_ProvideViewFactory(ReportModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LeaveContract.LeaveView get() {
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaveContract.LeaveView> create(ReportModule2 module) {
    return new ReportModule_ProvideViewFactory(module);
  }

  /**
   * Gives the same value as get but without the null check.
   */
  public static LeaveContract.LeaveView proxyProvideView(ReportModule2 instance) {
    return instance.provideView();
  }
}
