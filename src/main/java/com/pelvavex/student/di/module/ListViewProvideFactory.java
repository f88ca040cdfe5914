/*
 * Exposes the evaluation list view to the Dagger graph. Each get() calls ListModule.provideView
 * and converts a null result into a NullPointerException with the @Provides message, so a missing
 * view fails at injection rather than on first use.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.EvaluateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListViewProvideFactory implements Factory<EvaluateContract.EvaluateView> {
  private final ListModule module;

  public ListViewProvideFactory(ListModule module) {
    // Checked only with assertions enabled; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EvaluateContract.EvaluateView get() {
    return Preconditions.checkNotNull(
            module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluateContract.EvaluateView> create(ListModule module) {
    return new ListViewProvideFactory(module);
  }

  /**
   * Proxies {@link ListModule#provideView()}.
   */
  public static EvaluateContract.EvaluateView proxyProvideView(ListModule instance) {
    return instance.provideView();
  }
}
