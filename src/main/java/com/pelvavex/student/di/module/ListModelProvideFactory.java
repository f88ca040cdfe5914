/*
 * Supplies the evaluation list model to the Dagger graph. Each get() takes an EvaluateModel from
 * the provider, passes it through ListModule.provideListModel and returns it as
 * EvaluateContract.EvaluateModel, throwing a NullPointerException on null. The static proxy calls
 * the module method on a model the caller passes in.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.EvaluateContract;
import com.pelvavex.student.mvp.model.EvaluateModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModelProvideFactory implements Factory<EvaluateContract.EvaluateModel> {
  private final ListModule module;

  private final Provider<EvaluateModel> provider;

  public ListModelProvideFactory(ListModule module, Provider<EvaluateModel> provider) {
    // These checks run only when assertions are enabled; a null module or provider otherwise fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public EvaluateContract.EvaluateModel get() {
    return Preconditions.checkNotNull(
            module.provideListModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluateContract.EvaluateModel> create(
      ListModule module, Provider<EvaluateModel> provider) {
    return new ListModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link ListModule#provideListModel(EvaluateModel)}.
   */
  public static EvaluateContract.EvaluateModel proxyProvideListModel(
      ListModule instance, EvaluateModel model) {
    return instance.provideListModel(model);
  }
}
