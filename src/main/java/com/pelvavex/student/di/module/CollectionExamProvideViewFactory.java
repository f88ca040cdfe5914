/*
 * Dagger factory that exposes the NoticeView given to CollectionExamModule's constructor, reading
 * it through getView on each get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.NoticeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionExamProvideViewFactory implements Factory<NoticeContract.NoticeView> {
  private final CollectionExamModule module;

  public CollectionExamProvideViewFactory(CollectionExamModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NoticeContract.NoticeView get() {
    // The module stores the view as passed, so each call yields that same instance, and a null
    // view surfaces here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeContract.NoticeView> create(CollectionExamModule module) {
    return new CollectionExamProvideViewFactory(module);
  }

  /** Proxies {@link CollectionExamModule#getView()}. */
  public static NoticeContract.NoticeView proxyProvideView(CollectionExamModule instance) {
    return instance.getView();
  }
}
