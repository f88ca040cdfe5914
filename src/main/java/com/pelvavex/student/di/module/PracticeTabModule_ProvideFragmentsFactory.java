/*
 * Adapts PracticeTabModule.provideFragments to a Factory. Each get refills the module's single
 * array with new fragments and returns that same array.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeTabModule_ProvideFragmentsFactory implements Factory<BaseFragment[]> {
  private final PracticeTabModule module;

  public PracticeTabModule_ProvideFragmentsFactory(PracticeTabModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragment[] get() {
    // Never null in practice, because the module returns its own field, which is set when the
    // module is built.
    return
        Preconditions.checkNotNull(
            module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragment[]> create(PracticeTabModule module) {
    return new PracticeTabModule_ProvideFragmentsFactory(module);
  }

  /**
   * Refills the array just as get does, without the null check; calling it also changes what the
   * module's adapters show.
   */
  public static BaseFragment[] proxyProvideFragments(PracticeTabModule instance) {
    return instance.provideFragments();
  }
}
