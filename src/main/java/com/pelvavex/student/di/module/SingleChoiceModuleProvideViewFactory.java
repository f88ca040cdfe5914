/*
 * Supplies the ItemListenerContract.ItemListenerView held by a SingleChoiceModule: get() calls
 * provideView on every call and throws NullPointerException with the message when it yields null;
 * create wraps a module in a new factory.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ItemListenerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ItemListenerContract.ItemListenerView to the view given to SingleChoiceModule.
 */
public final class SingleChoiceModuleProvideViewFactory implements Factory<ItemListenerContract.ItemListenerView> {
  private final SingleChoiceModule module;

  public SingleChoiceModuleProvideViewFactory(SingleChoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ItemListenerContract.ItemListenerView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemListenerContract.ItemListenerView> create(SingleChoiceModule module) {
    return new SingleChoiceModuleProvideViewFactory(module);
  }

  /**
   * Returns the module's view directly, so a null view gets past here unchecked.
   */
  public static ItemListenerContract.ItemListenerView proxyProvideView(SingleChoiceModule module) {
    return module.provideView();
  }
}
