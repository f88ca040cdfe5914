/*
 * Produces AccountModel instances by pulling a LoginModel from modelProvider and passing it
 * through AccountModule.adapt, which returns it unchanged. get rejects a null result; create
 * builds the reusable factory, and proxyAdapt calls adapt directly with a LoginModel already in
 * hand.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AccountContract;
import com.pelvavex.student.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountModule_AdaptFactory implements Factory<AccountContract.AccountModel> {
  private final AccountModule module;

  private final Provider<LoginModel> modelProvider;

  public AccountModule_AdaptFactory(AccountModule module, Provider<LoginModel> modelProvider) {
    // These asserts run only when assertions are enabled, so a null argument may otherwise be
    // stored and fail later in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountContract.AccountModel get() {
    return Preconditions.checkNotNull(module.adapt(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.AccountModel> create(AccountModule module, Provider<LoginModel> modelProvider) {
    return new AccountModule_AdaptFactory(module,modelProvider);
  }

  public static AccountContract.AccountModel proxyAdapt(AccountModule module, LoginModel modelProvider) {
    return module.adapt(modelProvider);
  }
}
