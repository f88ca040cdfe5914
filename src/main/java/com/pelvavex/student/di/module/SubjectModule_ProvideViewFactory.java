/*
 * Adapts DiPresenter.provideView to a Factory. Every get returns the PDF view stored in the
 * module, and throws NullPointerException if that view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PdfContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvideViewFactory implements Factory<PdfContract.PdfView> {
  private final DiPresenter module;

  public SubjectModule_ProvideViewFactory(DiPresenter module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PdfContract.PdfView get() {
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfContract.PdfView> create(DiPresenter module) {
    return new SubjectModule_ProvideViewFactory(module);
  }

  /**
   * Gives the same value as get but without the null check.
   */
  public static PdfContract.PdfView proxyProvideView(DiPresenter instance) {
    return instance.provideView();
  }
}
