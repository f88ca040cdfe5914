/*
 * Supplies ItemListenerContract.ItemListenerModel by taking a NoticeModel from modelProvider and
 * passing it through SingleChoiceModule.provideModel; nothing is cached, so each get() asks the
 * provider again and sharing of the NoticeModel depends on it.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ItemListenerContract;
import com.pelvavex.student.mvp.model.NoticeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ItemListenerContract.ItemListenerModel to the NoticeModel that modelProvider yields, through SingleChoiceModule.provideModel.
 */
public final class SingleChoiceModuleProvideModelFactory implements Factory<ItemListenerContract.ItemListenerModel> {
  private final SingleChoiceModule module;

  private final Provider<NoticeModel> modelProvider;

  public SingleChoiceModuleProvideModelFactory(SingleChoiceModule module, Provider<NoticeModel> modelProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider is
    // stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ItemListenerContract.ItemListenerModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemListenerContract.ItemListenerModel> create(SingleChoiceModule module, Provider<NoticeModel> modelProvider) {
    return new SingleChoiceModuleProvideModelFactory(module, modelProvider);
  }

  /**
   * Skips the null check of get(): the NoticeModel given is returned unchanged.
   */
  public static ItemListenerContract.ItemListenerModel proxyProvideModel(SingleChoiceModule module, NoticeModel model) {
    return module.provideModel(model);
  }
}
