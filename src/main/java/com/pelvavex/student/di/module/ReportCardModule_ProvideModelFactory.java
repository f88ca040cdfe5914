/*
 * Supplies ReportCardModel by taking an UploadModel from modelProvider and passing it to
 * ReportCardModule.provideModel, which returns it unchanged. get null-checks the result; create
 * wraps module and provider as a Factory, and proxyProvideModel calls provideModel directly on an
 * UploadModel already in hand.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ReportCardContract;
import com.pelvavex.student.mvp.model.UploadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportCardModule_ProvideModelFactory implements Factory<ReportCardContract.ReportCardModel> {
  private final ReportCardModule module;

  private final Provider<UploadModel> modelProvider;

  public ReportCardModule_ProvideModelFactory(ReportCardModule module, Provider<UploadModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportCardContract.ReportCardModel get() {
    // The UploadModel is obtained first, then provideModel runs, then the null check, so a
    // provider failure surfaces before provideModel is reached.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportCardContract.ReportCardModel> create(ReportCardModule module, Provider<UploadModel> modelProvider) {
    return new ReportCardModule_ProvideModelFactory(module,modelProvider);
  }

  public static ReportCardContract.ReportCardModel proxyProvideModel(ReportCardModule module, UploadModel modelProvider) {
    return module.provideModel(modelProvider);
  }
}
