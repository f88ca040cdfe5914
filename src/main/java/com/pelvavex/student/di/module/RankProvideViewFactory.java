/*
 * Dagger factory returning the CollectionView held by RankModule, via one getView call per get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CollectionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankProvideViewFactory implements Factory<CollectionContract.CollectionView> {
  private final RankModule module;

  public RankProvideViewFactory(RankModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionContract.CollectionView get() {
    // A RankModule built with a null view makes this throw NullPointerException with the message
    // below rather than injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionContract.CollectionView> create(RankModule module) {
    return new RankProvideViewFactory(module);
  }

  /** Proxies {@link RankModule#getView()}. */
  public static CollectionContract.CollectionView proxyProvideView(RankModule instance) {
    // Returns the module's view directly, without the null check.
    return instance.getView();
  }
}
