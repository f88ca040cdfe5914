/*
 * Supplies AccountContract2.AccountModel by pulling a UserModel3 from modelProvider and passing it
 * through SetPasswordModule.provideModel; each get() asks the provider again, so whether the
 * instance is shared depends on that provider.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AccountContract2;
import com.pelvavex.student.mvp.model.UserModel3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AccountContract2.AccountModel to the UserModel3 that modelProvider yields, through SetPasswordModule.provideModel.
 */
public final class SetPasswordModule_ProvideModelFactory implements Factory<AccountContract2.AccountModel> {
  private final SetPasswordModule module;

  private final Provider<UserModel3> modelProvider;

  public SetPasswordModule_ProvideModelFactory(SetPasswordModule module, Provider<UserModel3> modelProvider) {
    // Asserts check only when assertions are enabled; a null module or provider otherwise fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountContract2.AccountModel get() {
    // provideModel returns its argument, so a null from modelProvider ends here as a
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract2.AccountModel> create(SetPasswordModule module, Provider<UserModel3> modelProvider) {
    return new SetPasswordModule_ProvideModelFactory(module, modelProvider);
  }

  public static AccountContract2.AccountModel proxyProvideModel(SetPasswordModule module, UserModel3 model) {
    return module.provideModel(model);
  }
}
