/*
 * Adapts ExamModule.provideExamView to a Dagger Factory; get calls the module anew each time and
 * throws NullPointerException with a message if it returns null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ExamContract.ExamView to whatever module.provideExamView() returns.
 */
public final class ProvidePDFViewFactory implements Factory<ExamContract.ExamView> {
  private final ExamModule module;

  public ProvidePDFViewFactory(ExamModule module) {
    // This runs only with assertions enabled. Otherwise a null module fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ExamContract.ExamView get() {
    // With no caching here, two get calls make two provideExamView calls, and their results depend
    // on ExamModule.
    return Preconditions.checkNotNull(module.provideExamView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a separate factory over the same module.
   */
  public static Factory<ExamContract.ExamView> create(ExamModule module) {
    return new ProvidePDFViewFactory(module);
  }

  /**
   * Unlike get, this makes no null check.
   */
  public static ExamContract.ExamView proxyProvideView(ExamModule module) {
    return module.provideExamView();
  }
}
