/*
 * Returns the RecordView that RecordModule.provideView yields, throwing NullPointerException when
 * it is null; proxyProvideView makes the same call without the check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.RecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordModule_ProvideViewFactory implements Factory<RecordContract.RecordView> {
  private final RecordModule module;

  public RecordModule_ProvideViewFactory(RecordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecordContract.RecordView get() {
    // The view is requested on each get; this factory keeps no copy, so any reuse depends on
    // RecordModule.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordContract.RecordView> create(RecordModule module) {
    return new RecordModule_ProvideViewFactory(module);
  }

  public static RecordContract.RecordView proxyProvideView(RecordModule module) {
    return module.provideView();
  }
}
