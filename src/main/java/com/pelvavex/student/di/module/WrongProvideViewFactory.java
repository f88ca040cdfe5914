/*
 * Dagger factory returning the CollectionDetailView held by WrongModule, via one getView call per
 * get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CollectionDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrongProvideViewFactory implements Factory<CollectionDetailContract.CollectionDetailView> {
  private final WrongModule module;

  public WrongProvideViewFactory(WrongModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionDetailContract.CollectionDetailView get() {
    // WrongModule stores its constructor argument unchecked, so a null view makes this throw
    // NullPointerException with the message below rather than injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionDetailContract.CollectionDetailView> create(WrongModule module) {
    return new WrongProvideViewFactory(module);
  }

  /** Proxies {@link WrongModule#getView()}. */
  public static CollectionDetailContract.CollectionDetailView proxyProvideView(WrongModule instance) {
    // Returns the module's view directly, without the null check.
    return instance.getView();
  }
}
