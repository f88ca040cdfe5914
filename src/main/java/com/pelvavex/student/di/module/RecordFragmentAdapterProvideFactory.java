/*
 * Exposes the record pager adapter to the Dagger graph by calling
 * RecordFragmentModule.provideAdapter on each get(), throwing a NullPointerException with the
 * @Provides message on null. The adapter it returns reads its pages from the module's fragments
 * array, which provideFragments must have filled first.
 */
package com.pelvavex.student.di.module;

import android.support.v4.app.FragmentPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordFragmentAdapterProvideFactory implements Factory<FragmentPagerAdapter> {
  private final RecordFragmentModule module;

  public RecordFragmentAdapterProvideFactory(RecordFragmentModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentPagerAdapter get() {
    return Preconditions.checkNotNull(
            module.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentPagerAdapter> create(RecordFragmentModule module) {
    return new RecordFragmentAdapterProvideFactory(module);
  }

  /**
   * Proxies {@link RecordFragmentModule#provideAdapter()}.
   */
  public static FragmentPagerAdapter proxyProvideAdapter(RecordFragmentModule instance) {
    return instance.provideAdapter();
  }
}
