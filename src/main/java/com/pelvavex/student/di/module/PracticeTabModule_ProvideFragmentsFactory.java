package com.pelvavex.student.di.module;

import com.jess.arms.base.f;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeTabModule_ProvideFragmentsFactory implements Factory<f[]> {
  private final PracticeTabModule module;

  public PracticeTabModule_ProvideFragmentsFactory(PracticeTabModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call replaces the module's three fragments; earlier references to the array see the new
   * ones too.
   */
  @Override
  public f[] get() {
    return
        Preconditions.checkNotNull(
            module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<f[]> create(PracticeTabModule module) {
    return new PracticeTabModule_ProvideFragmentsFactory(module);
  }

  /**
   * Same, without the null check.
   */
  public static f[] proxyProvideFragments(PracticeTabModule instance) {
    return instance.provideFragments();
  }
}
