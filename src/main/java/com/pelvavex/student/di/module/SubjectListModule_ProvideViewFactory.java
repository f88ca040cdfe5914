/*
 * Adapts SubjectListModule.provideView to a Factory. Every get returns the one home view stored in
 * the module, and fails with NullPointerException if that view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectListModule_ProvideViewFactory implements Factory<HomeContract.HomeView> {
  private final SubjectListModule module;

  public SubjectListModule_ProvideViewFactory(SubjectListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeView> create(SubjectListModule module) {
    return new SubjectListModule_ProvideViewFactory(module);
  }

  /**
   * Gives the same value as get but without the null check, so a null view comes straight back.
   */
  public static HomeContract.HomeView proxyProvideView(SubjectListModule instance) {
    return instance.provideView();
  }
}
