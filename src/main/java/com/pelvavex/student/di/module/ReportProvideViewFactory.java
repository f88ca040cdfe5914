/*
 * Dagger factory returning the SubClassView held by ReportModule, via one getView call per get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SubClassContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProvideViewFactory implements Factory<SubClassContract.SubClassView> {
  private final ReportModule module;

  public ReportProvideViewFactory(ReportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SubClassContract.SubClassView get() {
    // A ReportModule built with a null view makes this throw NullPointerException with the message
    // below rather than injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubClassContract.SubClassView> create(ReportModule module) {
    return new ReportProvideViewFactory(module);
  }

  /** Proxies {@link ReportModule#getView()}. */
  public static SubClassContract.SubClassView proxyProvideView(ReportModule instance) {
    // Returns the module's view directly, without the null check.
    return instance.getView();
  }
}
