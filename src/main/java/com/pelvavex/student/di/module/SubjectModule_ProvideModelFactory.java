/*
 * Adapts DiPresenter.provideModel to a Factory for PdfContract.PdfModel. Each get asks the held
 * Provider for a PdfModel, passes it through the module, and rejects a null result with
 * NullPointerException.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.PdfContract;
import com.pelvavex.student.mvp.model.PdfModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvideModelFactory implements Factory<PdfContract.PdfModel> {
  private final DiPresenter module;

  private final Provider<PdfModel> provider;

  /**
   * The asserts act only when assertions are enabled; otherwise a null argument first fails inside
   * get.
   */
  public SubjectModule_ProvideModelFactory(DiPresenter module, Provider<PdfModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PdfContract.PdfModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfContract.PdfModel> create(DiPresenter module, Provider<PdfModel> provider) {
    return new SubjectModule_ProvideModelFactory(module, provider);
  }


  /**
   * Calls provideModel with a PdfModel the caller already holds, bypassing the Provider and the
   * null check.
   */
  public static PdfContract.PdfModel proxyProvideModel(DiPresenter instance, PdfModel model) {
    return instance.provideModel(model);
  }
}
