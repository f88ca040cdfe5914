/*
 * Supplies the AccountContract2.AccountView held by a SetPasswordModule: get() reads provideView
 * on every call and throws NullPointerException if the module holds null, while create and the
 * proxy build the factory or call the module directly.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AccountContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds AccountContract2.AccountView to the view given to SetPasswordModule.
 */
public final class SetPasswordModule_ProvideViewFactory implements Factory<AccountContract2.AccountView> {
  private final SetPasswordModule module;

  public SetPasswordModule_ProvideViewFactory(SetPasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract2.AccountView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract2.AccountView> create(SetPasswordModule module) {
    return new SetPasswordModule_ProvideViewFactory(module);
  }

  /**
   * No null check here, unlike get(), so a null view is returned as is.
   */
  public static AccountContract2.AccountView proxyProvideView(SetPasswordModule module) {
    return module.provideView();
  }
}
