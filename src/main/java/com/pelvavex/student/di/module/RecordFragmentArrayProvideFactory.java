/*
 * Exposes the record fragment array to the Dagger graph by calling
 * RecordFragmentModule.provideFragments on each get(). That call refills the module's own array
 * and returns it, and a null return is rejected with a NullPointerException.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordFragmentArrayProvideFactory implements Factory<BaseFragment[]> {
  private final RecordFragmentModule module;

  public RecordFragmentArrayProvideFactory(RecordFragmentModule module) {
    // Runs only with assertions enabled; a null module otherwise fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragment[] get() {
    return Preconditions.checkNotNull(
            module.provideFragments(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragment[]> create(RecordFragmentModule module) {
    return new RecordFragmentArrayProvideFactory(module);
  }

  /**
   * Proxies {@link RecordFragmentModule#provideFragments()}.
   */
  public static BaseFragment[] proxyProvideFragments(RecordFragmentModule instance) {
    return instance.provideFragments();
  }
}
