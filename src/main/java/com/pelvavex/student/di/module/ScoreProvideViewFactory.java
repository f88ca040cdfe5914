/*
 * Dagger factory that returns ScoreModule's ExamView through getView on each get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExamContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreProvideViewFactory implements Factory<ExamContract2.ExamView> {
  private final ScoreModule module;

  public ScoreProvideViewFactory(ScoreModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExamContract2.ExamView get() {
    // A ScoreModule built with the ScoreContract.ScoreView constructor leaves this view null, so
    // get() then throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExamContract2.ExamView> create(ScoreModule module) {
    return new ScoreProvideViewFactory(module);
  }

  /** Proxies {@link ScoreModule#getView()}. */
  public static ExamContract2.ExamView proxyProvideView(ScoreModule instance) {
    return instance.getView();
  }
}
