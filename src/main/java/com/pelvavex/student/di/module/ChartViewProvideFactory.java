/*
 * Gives the Dagger graph the chart view by calling ChartModule.provideView on every get(). A null
 * result becomes a NullPointerException carrying the @Provides message, so a module built without
 * a view fails at injection time. create() and the static proxy both reach the same module method.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.EvaluateContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartViewProvideFactory implements Factory<EvaluateContract2.EvaluateView> {
  private final ChartModule module;

  public ChartViewProvideFactory(ChartModule module) {
    // Checked only with assertions enabled, so a null module otherwise surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EvaluateContract2.EvaluateView get() {
    return Preconditions.checkNotNull(
            module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluateContract2.EvaluateView> create(ChartModule module) {
    return new ChartViewProvideFactory(module);
  }

  /**
   * Proxies {@link ChartModule#provideView()}.
   */
  public static EvaluateContract2.EvaluateView proxyProvideView(ChartModule instance) {
    return instance.provideView();
  }
}
