/*
 * Adapts QuestionModule.provideView to a Factory. Every get returns the one review view stored in
 * the module, and fails with NullPointerException when it is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ReviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionModule_ProvideViewFactory implements Factory<ReviewContract.ReviewView> {
  private final QuestionModule module;

  public QuestionModule_ProvideViewFactory(QuestionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReviewContract.ReviewView get() {
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewContract.ReviewView> create(QuestionModule module) {
    return new QuestionModule_ProvideViewFactory(module);
  }

  /**
   * Gives the same value as get but without the null check.
   */
  public static ReviewContract.ReviewView proxyProvideView(QuestionModule instance) {
    return instance.provideView();
  }
}
