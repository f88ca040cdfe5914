/*
 * Returns the LoginView held by a LoginModule2; get throws NullPointerException when that view is
 * null, and proxyProvideView returns it without checking.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.LoginContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule2_ProvideViewFactory implements Factory<LoginContract2.LoginView> {
  private final LoginModule2 module;

  /**
   * Only the module is stored, so the factory sees whatever view the module holds when get runs.
   */
  public LoginModule2_ProvideViewFactory(LoginModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract2.LoginView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract2.LoginView> create(LoginModule2 module) {
    return new LoginModule2_ProvideViewFactory(module);
  }

  public static LoginContract2.LoginView proxyProvideView(LoginModule2 module) {
    return module.provideView();
  }
}
