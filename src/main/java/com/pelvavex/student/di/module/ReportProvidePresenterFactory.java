/*
 * Dagger factory for the SubClassContract model, whose get() takes a SubClassModel2 from
 * modelProvider, returns it through ReportModule.providePresenter and throws if it is null,
 * keeping no cached instance between calls.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SubClassContract;
import com.pelvavex.student.mvp.model.SubClassModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportProvidePresenterFactory implements Factory<SubClassContract.SubClassModel> {
  private final ReportModule module;

  private final Provider<SubClassModel2> modelProvider;

  public ReportProvidePresenterFactory(ReportModule module, Provider<SubClassModel2> modelProvider) {
    // Asserts only act with assertions enabled; otherwise a null is stored and fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubClassContract.SubClassModel get() {
    // The module returns its argument, so only a null from modelProvider trips this check, and the
    // provider is asked again on each call.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubClassContract.SubClassModel> create(ReportModule module, Provider<SubClassModel2> modelProvider) {
    return new ReportProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link ReportModule#providePresenter(SubClassModel2)}. */
  public static SubClassContract.SubClassModel proxyProvidePresenter(ReportModule instance, SubClassModel2 model) {
    return instance.providePresenter(model);
  }
}
