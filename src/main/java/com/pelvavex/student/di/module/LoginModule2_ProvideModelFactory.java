/*
 * Supplies LoginModel by pulling a UserModel2 from modelProvider and passing it through
 * LoginModule2.provideModel, which returns it unchanged. get rejects a null result with
 * NullPointerException; create builds the Factory and proxyProvideModel calls provideModel
 * directly with a UserModel2 the caller already has.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.LoginContract2;
import com.pelvavex.student.mvp.model.UserModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule2_ProvideModelFactory implements Factory<LoginContract2.LoginModel> {
  private final LoginModule2 module;

  private final Provider<UserModel2> modelProvider;

  public LoginModule2_ProvideModelFactory(LoginModule2 module, Provider<UserModel2> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract2.LoginModel get() {
    // The provider is consulted on each call; any reuse of one UserModel2 comes from how that
    // provider is scoped.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract2.LoginModel> create(LoginModule2 module, Provider<UserModel2> modelProvider) {
    return new LoginModule2_ProvideModelFactory(module,modelProvider);
  }

  public static LoginContract2.LoginModel proxyProvideModel(LoginModule2 module, UserModel2 modelProvider) {
    return module.provideModel(modelProvider);
  }
}
