/*
 * Dagger factory that hands out the ConsolidationView stored in NoteModule, calling getView on
 * each get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ConsolidationContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteProvideViewFactory implements Factory<ConsolidationContract.ConsolidationView> {
  private final NoteModule module;

  public NoteProvideViewFactory(NoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConsolidationContract.ConsolidationView get() {
    // NoteModule keeps its constructor argument without checking it, so building it with null
    // makes this throw NullPointerException with the message below rather than injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsolidationContract.ConsolidationView> create(NoteModule module) {
    return new NoteProvideViewFactory(module);
  }

  /** Proxies {@link NoteModule#getView()}. */
  public static ConsolidationContract.ConsolidationView proxyProvideView(NoteModule instance) {
    return instance.getView();
  }
}
