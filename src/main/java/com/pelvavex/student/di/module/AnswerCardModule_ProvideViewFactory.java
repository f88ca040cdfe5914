/*
 * Turns AnswerCardModule.provideView into a Factory whose get returns the module's stored view and
 * throws NullPointerException if that view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.answercard.AnswerCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds AnswerCardView to the view given to AnswerCardModule.
 */
public final class AnswerCardModule_ProvideViewFactory implements Factory<AnswerCardView> {
  private final AnswerCardModule module;

  public AnswerCardModule_ProvideViewFactory(AnswerCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnswerCardView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Uncached; DaggerAnswerCardComponent wraps the result in DoubleCheck.
   */
  public static Factory<AnswerCardView> create(AnswerCardModule module) {
    return new AnswerCardModule_ProvideViewFactory(module);
  }

  /**
   * Returns the module's view without the null check that get makes.
   */
  public static AnswerCardView proxyProvideView(AnswerCardModule module) {
    return module.provideView();
  }
}
