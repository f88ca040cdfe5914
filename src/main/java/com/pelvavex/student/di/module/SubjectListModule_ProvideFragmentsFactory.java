package com.pelvavex.student.di.module;

import com.jess.arms.base.f;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectListModule_ProvideFragmentsFactory implements Factory<f[]> {
  private final SubjectListModule module;

  public SubjectListModule_ProvideFragmentsFactory(SubjectListModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Every call builds a new array with new fragments; a null array triggers NullPointerException.
   */
  @Override
  public f[] get() {
    return
        Preconditions.checkNotNull(
            module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<f[]> create(SubjectListModule module) {
    return new SubjectListModule_ProvideFragmentsFactory(module);
  }


  /**
   * Same construction, without the null check.
   */
  public static f[] proxyProvideFragments(SubjectListModule instance) {
    return instance.provideFragments();
  }
}
