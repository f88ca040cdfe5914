/*
 * Dagger factory for the FragmentPagerAdapter built by CollectionExamModule.provideAdapter,
 * calling that method on each get() and null-checking the result.
 */
package com.pelvavex.student.di.module;

import android.support.v4.app.FragmentPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionExamProvideAdapterFactory implements Factory<FragmentPagerAdapter> {
  private final CollectionExamModule module;

  public CollectionExamProvideAdapterFactory(CollectionExamModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentPagerAdapter get() {
    // Each call builds a new adapter over the module's shared fragments array, so its pages stay
    // null until provideFragments has filled that array.
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentPagerAdapter> create(CollectionExamModule module) {
    return new CollectionExamProvideAdapterFactory(module);
  }

  /** Proxies {@link CollectionExamModule#provideAdapter()}. */
  public static FragmentPagerAdapter proxyProvideAdapter(CollectionExamModule instance) {
    return instance.provideAdapter();
  }
}
