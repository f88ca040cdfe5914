/*
 * Dagger factory for ClassHomeView that returns the view ChapterModule was built with, calling
 * getView once per get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassHomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterProvideViewFactory implements Factory<ClassHomeContract.ClassHomeView> {
  private final ChapterModule module;

  public ChapterProvideViewFactory(ChapterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassHomeContract.ClassHomeView get() {
    // If the module was constructed with a null view, checkNotNull throws NullPointerException
    // with this message instead of handing null to the presenter.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassHomeContract.ClassHomeView> create(ChapterModule module) {
    return new ChapterProvideViewFactory(module);
  }

  /** Proxies {@link ChapterModule#getView()}. */
  public static ClassHomeContract.ClassHomeView proxyProvideView(ChapterModule instance) {
    return instance.getView();
  }
}
