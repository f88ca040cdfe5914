/*
 * Supplies the chart screen's model to the Dagger graph. Each get() pulls an EvaluateModel2 from
 * the injected provider, passes it through ChartModule.provideChartModel and returns it typed as
 * EvaluateContract2.EvaluateModel. create() only wraps the constructor, and the static proxy runs
 * the same module method on a model the caller already has, with no provider involved.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.EvaluateContract2;
import com.pelvavex.student.mvp.model.EvaluateModel2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartModelProvideFactory implements Factory<EvaluateContract2.EvaluateModel> {
  private final ChartModule module;

  private final Provider<EvaluateModel2> provider;

  public ChartModelProvideFactory(ChartModule module, Provider<EvaluateModel2> provider) {
    // These asserts are checked only when assertions are enabled; otherwise a null module or
    // provider is stored and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public EvaluateContract2.EvaluateModel get() {
    return Preconditions.checkNotNull(
            module.provideChartModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluateContract2.EvaluateModel> create(
      ChartModule module, Provider<EvaluateModel2> provider) {
    return new ChartModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link ChartModule#provideChartModel(EvaluateModel2)}.
   */
  public static EvaluateContract2.EvaluateModel proxyProvideChartModel(
      ChartModule instance, EvaluateModel2 model) {
    return instance.provideChartModel(model);
  }
}
