/*
 * Adapts ErrorBookModule.provideModel to a Factory. Each get pulls a UserModel from the held
 * Provider, passes it through the module and returns it as LoginContract.LoginModel, throwing
 * NullPointerException on a null result.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.LoginContract;
import com.pelvavex.student.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorBookModule_ProvideModelFactory implements Factory<LoginContract.LoginModel> {
  private final ErrorBookModule module;

  private final Provider<UserModel> provider;

  /**
   * With assertions disabled these checks do nothing, and a null argument first surfaces as a
   * NullPointerException inside get.
   */
  public ErrorBookModule_ProvideModelFactory(ErrorBookModule module, Provider<UserModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LoginContract.LoginModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginModel> create(ErrorBookModule module, Provider<UserModel> provider) {
    return new ErrorBookModule_ProvideModelFactory(module, provider);
  }

  /**
   * Skips the Provider and the null check, so a null model passed in is returned unchanged.
   */
  public static LoginContract.LoginModel proxyProvideModel(ErrorBookModule instance, UserModel model) {
    return instance.provideModel(model);
  }
}
