/*
 * Adapts ErrorBookModule.provideView to a Factory. Every get returns the single login view stored
 * in the module, and fails with NullPointerException if that view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorBookModule_ProvideViewFactory implements Factory<LoginContract.LoginView> {
  private final ErrorBookModule module;

  public ErrorBookModule_ProvideViewFactory(ErrorBookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.LoginView get() {
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginView> create(ErrorBookModule module) {
    return new ErrorBookModule_ProvideViewFactory(module);
  }

  /**
   * Gives the same value as get but without the null check.
   */
  public static LoginContract.LoginView proxyProvideView(ErrorBookModule instance) {
    return instance.provideView();
  }
}
