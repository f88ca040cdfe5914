/*
 * Adapts PracticeTabModule.provideAdapter to a Factory. Each get creates a new adapter object, but
 * all of them read the one fragments array of the same module.
 */
package com.pelvavex.student.di.module;

import android.support.v4.app.FragmentPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeTabModule_ProvideAdapterFactory implements Factory<FragmentPagerAdapter> {
  private final PracticeTabModule module;

  public PracticeTabModule_ProvideAdapterFactory(PracticeTabModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentPagerAdapter get() {
    // provideAdapter always builds a new object, so this check passes whenever the call returns.
    return
        Preconditions.checkNotNull(
            module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentPagerAdapter> create(PracticeTabModule module) {
    return new PracticeTabModule_ProvideAdapterFactory(module);
  }

  /**
   * Builds another adapter with no null check; it shares the module's array like every other
   * adapter.
   */
  public static FragmentPagerAdapter proxyProvideAdapter(PracticeTabModule instance) {
    return instance.provideAdapter();
  }
}
