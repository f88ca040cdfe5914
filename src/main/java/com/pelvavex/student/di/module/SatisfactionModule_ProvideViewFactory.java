/*
 * Returns the SatisfactionView stored in a SatisfactionModule, throwing NullPointerException with
 * the fixed message if it is null; proxyProvideView returns it without that check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SatisfactionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SatisfactionModule_ProvideViewFactory implements Factory<SatisfactionContract.SatisfactionView> {
  private final SatisfactionModule module;

  public SatisfactionModule_ProvideViewFactory(SatisfactionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SatisfactionContract.SatisfactionView get() {
    // Example: a SatisfactionModule built with null passes construction, then this line throws
    // when the view is first injected.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SatisfactionContract.SatisfactionView> create(SatisfactionModule module) {
    return new SatisfactionModule_ProvideViewFactory(module);
  }

  public static SatisfactionContract.SatisfactionView proxyProvideView(SatisfactionModule module) {
    return module.provideView();
  }
}
