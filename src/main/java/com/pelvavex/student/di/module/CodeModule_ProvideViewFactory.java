/*
 * Hands out the CodeView held by a CodeModule; get throws NullPointerException with the fixed
 * message when the module holds null, while proxyProvideView returns whatever is stored.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.CodeView> {
  private final CodeModule module;

  /**
   * The module is kept, not the view, so the view is read from the module on each get.
   */
  public CodeModule_ProvideViewFactory(CodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CodeContract.CodeView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeContract.CodeView> create(CodeModule module) {
    return new CodeModule_ProvideViewFactory(module);
  }

  public static CodeContract.CodeView proxyProvideView(CodeModule module) {
    return module.provideView();
  }
}
