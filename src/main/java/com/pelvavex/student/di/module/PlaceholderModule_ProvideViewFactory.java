/*
 * Hands out the PlaceholderView stored in a PlaceholderModule, failing with NullPointerException
 * and the fixed message if it is null; proxyProvideView returns the stored view directly.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PlaceholderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceholderModule_ProvideViewFactory implements Factory<PlaceholderContract.PlaceholderView> {
  private final PlaceholderModule module;

  /**
   * Holding the module rather than the view means each get reads the module's field, so no view is
   * cached here.
   */
  public PlaceholderModule_ProvideViewFactory(PlaceholderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlaceholderContract.PlaceholderView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceholderContract.PlaceholderView> create(PlaceholderModule module) {
    return new PlaceholderModule_ProvideViewFactory(module);
  }

  public static PlaceholderContract.PlaceholderView proxyProvideView(PlaceholderModule module) {
    return module.provideView();
  }
}
