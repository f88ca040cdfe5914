/*
 * Dagger factory for the UpdateModel binding, whose get() fetches an UpdateInfoModel from
 * modelProvider, hands it to ClassifyModule.providePresenter and null-checks the result, with
 * static shortcuts reaching the same constructor and module call.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.UpdateContract;
import com.pelvavex.student.mvp.model.UpdateInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassifyProvidePresenterFactory implements Factory<UpdateContract.UpdateModel> {
  private final ClassifyModule module;

  private final Provider<UpdateInfoModel> modelProvider;

  public ClassifyProvidePresenterFactory(ClassifyModule module, Provider<UpdateInfoModel> modelProvider) {
    // Asserts are skipped unless assertions are enabled, so nulls can slip through to get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdateContract.UpdateModel get() {
    // modelProvider is asked again on every call; whether that yields a fresh UpdateInfoModel
    // depends on how that provider is bound.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateContract.UpdateModel> create(ClassifyModule module, Provider<UpdateInfoModel> modelProvider) {
    return new ClassifyProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link ClassifyModule#providePresenter(UpdateInfoModel)}. */
  public static UpdateContract.UpdateModel proxyProvidePresenter(ClassifyModule instance, UpdateInfoModel model) {
    return instance.providePresenter(model);
  }
}
