/*
 * Dagger factory for the two-slot BaseFragment array of CollectionExamModule, delegating to
 * provideFragments on each get().
 */
package com.pelvavex.student.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionExamProvideFragmentsFactory implements Factory<com.jess.arms.base.BaseFragment[]> {
  private final CollectionExamModule module;

  public CollectionExamProvideFragmentsFactory(CollectionExamModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.jess.arms.base.BaseFragment[] get() {
    // Because provideFragments writes into the array the module's adapter reads, calling get()
    // again swaps that adapter's pages for new fragment instances.
    return Preconditions.checkNotNull(
        module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jess.arms.base.BaseFragment[]> create(CollectionExamModule module) {
    return new CollectionExamProvideFragmentsFactory(module);
  }

  /** Proxies {@link CollectionExamModule#provideFragments()}. */
  public static com.jess.arms.base.BaseFragment[] proxyProvideFragments(CollectionExamModule instance) {
    return instance.provideFragments();
  }
}
