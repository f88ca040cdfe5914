/*
 * Exposes ScoreModule.provideView as a Factory for ScoreContract.ScoreView; get reads the module
 * on every call and adds a null check, so a missing view surfaces at the first get, not when the
 * factory is made.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ScoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ScoreContract.ScoreView to the view given to ScoreModule.
 */
public final class ProvideQuestionExerciseViewFactory implements Factory<ScoreContract.ScoreView> {
  private final ScoreModule module;

  public ProvideQuestionExerciseViewFactory(ScoreModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ScoreContract.ScoreView get() {
    // Throws NullPointerException if ScoreModule was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScoreContract.ScoreView> create(ScoreModule module) {
    // New factory per call; nothing is cached.
    return new ProvideQuestionExerciseViewFactory(module);
  }

  /**
   * Skips that check.
   */
  public static ScoreContract.ScoreView proxyProvideView(ScoreModule module) {
    return module.provideView();
  }
}
