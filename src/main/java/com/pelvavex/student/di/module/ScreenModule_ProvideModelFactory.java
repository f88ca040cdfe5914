/*
 * Adapts ScreenModule.provideModel to a Factory. Each get takes a ScreenDataModel from the held
 * Provider, returns it as ScreenContract.ScreenModel, and throws NullPointerException if the
 * result is null.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.ScreenContract;
import com.pelvavex.student.mvp.model.ScreenDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModule_ProvideModelFactory implements Factory<ScreenContract.ScreenModel> {
  private final ScreenModule module;

  private final Provider<ScreenDataModel> provider;

  /**
   * The asserts run only with assertions enabled. Otherwise a null argument surfaces as a
   * NullPointerException on the first get.
   */
  public ScreenModule_ProvideModelFactory(ScreenModule module, Provider<ScreenDataModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenContract.ScreenModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenContract.ScreenModel> create(
      ScreenModule module, Provider<ScreenDataModel> provider) {
    return new ScreenModule_ProvideModelFactory(module, provider);
  }

  /**
   * Passes a caller-held ScreenDataModel straight through, without the Provider or the null check.
   */
  public static ScreenContract.ScreenModel proxyProvideModel(ScreenModule instance, ScreenDataModel model) {
    return instance.provideModel(model);
  }
}
