/*
 * Supplies the SignRecordContract.SignRecordView held by a SignRecordModule: get() calls
 * provideView every time and throws NullPointerException with the message if the module holds
 * null; create wraps a module in a new factory.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SignRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds SignRecordContract.SignRecordView to the view given to SignRecordModule.
 */
public final class SignRecordModuleProvideViewFactory implements Factory<SignRecordContract.SignRecordView> {
  private final SignRecordModule module;

  public SignRecordModuleProvideViewFactory(SignRecordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SignRecordContract.SignRecordView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignRecordContract.SignRecordView> create(SignRecordModule module) {
    return new SignRecordModuleProvideViewFactory(module);
  }

  /**
   * No null check here, so a null view from the module is returned unchanged.
   */
  public static SignRecordContract.SignRecordView proxyProvideView(SignRecordModule module) {
    return module.provideView();
  }
}
