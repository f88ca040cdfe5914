/*
 * Supplies the assessment list model to the Dagger graph. Each get() asks the provider for an
 * AssessmentModel, routes it through DetailModule.provideDetailModel and returns it as
 * AssessmentListContract.AssessmentListModel, throwing a NullPointerException if the module
 * returns null. The static proxy calls the same module method on a model supplied directly by the
 * caller.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AssessmentListContract;
import com.pelvavex.student.mvp.model.AssessmentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModelProvideFactory implements Factory<AssessmentListContract.AssessmentListModel> {
  private final DetailModule module;

  private final Provider<AssessmentModel> provider;

  public DetailModelProvideFactory(DetailModule module, Provider<AssessmentModel> provider) {
    // Both checks run only when assertions are enabled; without them a null module or provider is
    // kept and fails on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AssessmentListContract.AssessmentListModel get() {
    return Preconditions.checkNotNull(
            module.provideDetailModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssessmentListContract.AssessmentListModel> create(
      DetailModule module, Provider<AssessmentModel> provider) {
    return new DetailModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link DetailModule#provideDetailModel(AssessmentModel)}.
   */
  public static AssessmentListContract.AssessmentListModel proxyProvideDetailModel(
      DetailModule instance, AssessmentModel model) {
    return instance.provideDetailModel(model);
  }
}
