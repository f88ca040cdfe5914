/*
 * Returns the CourseView stored in a CourseModule on each get, turning a null view into a
 * NullPointerException; proxyProvideView reads the same value without that check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseModule_ProvideViewFactory implements Factory<CourseContract.CourseView> {
  private final CourseModule module;

  public CourseModule_ProvideViewFactory(CourseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourseContract.CourseView get() {
    // Example: a CourseModule built with null makes this throw with the fixed message on the first
    // injection, not at construction.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseContract.CourseView> create(CourseModule module) {
    return new CourseModule_ProvideViewFactory(module);
  }

  public static CourseContract.CourseView proxyProvideView(CourseModule module) {
    return module.provideView();
  }
}
