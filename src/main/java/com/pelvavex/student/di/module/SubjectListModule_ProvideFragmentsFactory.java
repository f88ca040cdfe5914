/*
 * Adapts SubjectListModule.provideFragments to a Factory. Each get returns a new two-entry array
 * holding new fragments, so two calls never share instances.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectListModule_ProvideFragmentsFactory implements Factory<BaseFragment[]> {
  private final SubjectListModule module;

  public SubjectListModule_ProvideFragmentsFactory(SubjectListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragment[] get() {
    // Throws NullPointerException with the given message if provideFragments returns null. The
    // array built in that method is never null.
    return
        Preconditions.checkNotNull(
            module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragment[]> create(SubjectListModule module) {
    return new SubjectListModule_ProvideFragmentsFactory(module);
  }


  /**
   * Builds a new array just as get does, but without the null check.
   */
  public static BaseFragment[] proxyProvideFragments(SubjectListModule instance) {
    return instance.provideFragments();
  }
}
