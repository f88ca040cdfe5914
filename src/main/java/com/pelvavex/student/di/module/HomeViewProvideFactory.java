/*
 * Exposes UpdateContract.UpdateView to the Dagger graph by calling getView on the ClassifyModule
 * it holds. A null result is turned into a NullPointerException with the @Provides message, and
 * the static proxy calls the same getView method without that null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.UpdateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewProvideFactory implements Factory<UpdateContract.UpdateView> {
  private final ClassifyModule module;

  public HomeViewProvideFactory(ClassifyModule module) {
    // Runs only with assertions enabled, so a null module otherwise fails later when get() calls
    // getView.
    assert module != null;
    this.module = module;
  }

  @Override
  public UpdateContract.UpdateView get() {
    return Preconditions.checkNotNull(
            module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateContract.UpdateView> create(ClassifyModule module) {
    return new HomeViewProvideFactory(module);
  }

  /**
   * Proxies {@link ClassifyModule#getView()}.
   */
  public static UpdateContract.UpdateView proxyProvideView(ClassifyModule instance) {
    return instance.getView();
  }
}
