/*
 * Supplies the ScanContract.ScanView held by a SignInModule: get() calls provideView each time and
 * throws NullPointerException with the given message when it is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ScanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ScanContract.ScanView to the view given to SignInModule.
 */
public final class SignInModule_ProvideViewFactory implements Factory<ScanContract.ScanView> {
  private final SignInModule module;

  /**
   * With assertions disabled a null module is kept and only fails when get() runs.
   */
  public SignInModule_ProvideViewFactory(SignInModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScanContract.ScanView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanContract.ScanView> create(SignInModule module) {
    return new SignInModule_ProvideViewFactory(module);
  }

  public static ScanContract.ScanView proxyProvideView(SignInModule module) {
    return module.provideView();
  }
}
