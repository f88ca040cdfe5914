/*
 * Exposes the record screen's EmptyView to the Dagger graph. Each get() calls
 * RecordFragmentModule.provideView and turns a null result into a NullPointerException with the
 * @Provides message, so a module constructed with a null view fails at injection.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.EmptyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordFragmentViewProvideFactory implements Factory<EmptyContract.EmptyView> {
  private final RecordFragmentModule module;

  public RecordFragmentViewProvideFactory(RecordFragmentModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EmptyContract.EmptyView get() {
    return Preconditions.checkNotNull(
            module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyContract.EmptyView> create(RecordFragmentModule module) {
    return new RecordFragmentViewProvideFactory(module);
  }

  /**
   * Proxies {@link RecordFragmentModule#provideView()}.
   */
  public static EmptyContract.EmptyView proxyProvideView(RecordFragmentModule instance) {
    return instance.provideView();
  }
}
