/*
 * Returns the view stored in an AccountModule on each get, throwing NullPointerException if the
 * module was built with a null view; proxyGetInstance skips that check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_GetInstanceFactory implements Factory<AccountContract.AccountView> {
  private final AccountModule module;

  public AccountModule_GetInstanceFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.AccountView get() {
    // A null view is caught here, at first injection, not when the module is constructed.
    return Preconditions.checkNotNull(module.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.AccountView> create(AccountModule module) {
    return new AccountModule_GetInstanceFactory(module);
  }

  public static AccountContract.AccountView proxyGetInstance(AccountModule module) {
    return module.getInstance();
  }
}
