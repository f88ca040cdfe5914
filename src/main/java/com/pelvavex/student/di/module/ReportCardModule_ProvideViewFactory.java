/*
 * Returns the ReportCardView held by a ReportCardModule on each get, raising NullPointerException
 * with the fixed message if it is null; proxyProvideView returns the view unchecked.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ReportCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportCardModule_ProvideViewFactory implements Factory<ReportCardContract.ReportCardView> {
  private final ReportCardModule module;

  /**
   * The assert is skipped unless assertions are enabled, so a null module otherwise shows up as an
   * exception in get.
   */
  public ReportCardModule_ProvideViewFactory(ReportCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReportCardContract.ReportCardView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportCardContract.ReportCardView> create(ReportCardModule module) {
    return new ReportCardModule_ProvideViewFactory(module);
  }

  public static ReportCardContract.ReportCardView proxyProvideView(ReportCardModule module) {
    return module.provideView();
  }
}
