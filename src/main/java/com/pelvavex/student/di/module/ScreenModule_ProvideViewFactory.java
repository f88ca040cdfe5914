/*
 * Adapts ScreenModule.provideView to a Factory. Every get returns the single screen view held by
 * the module, and throws NullPointerException when it is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ScreenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModule_ProvideViewFactory implements Factory<ScreenContract.ScreenView> {
  private final ScreenModule module;

  public ScreenModule_ProvideViewFactory(ScreenModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScreenContract.ScreenView get() {
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenContract.ScreenView> create(ScreenModule module) {
    return new ScreenModule_ProvideViewFactory(module);
  }

  /**
   * Gives the same value as get but without the null check.
   */
  public static ScreenContract.ScreenView proxyProvideView(ScreenModule instance) {
    return instance.provideView();
  }
}
