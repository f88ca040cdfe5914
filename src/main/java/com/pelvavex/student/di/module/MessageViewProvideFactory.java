/*
 * Exposes the ExclusiveTitle view to the Dagger graph. Each get() calls MessageModule.provideView
 * and turns a null into a NullPointerException with the @Provides message. This happens when the
 * module was built with the MessageView constructor, which leaves the ExclusiveTitle view unset.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewProvideFactory implements Factory<ExclusiveTitleContract.ExclusiveTitleView> {
  private final MessageModule module;

  public MessageViewProvideFactory(MessageModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ExclusiveTitleContract.ExclusiveTitleView get() {
    return Preconditions.checkNotNull(
            module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExclusiveTitleContract.ExclusiveTitleView> create(MessageModule module) {
    return new MessageViewProvideFactory(module);
  }

  /**
   * Proxies {@link MessageModule#provideView()}.
   */
  public static ExclusiveTitleContract.ExclusiveTitleView proxyProvideView(MessageModule instance) {
    return instance.provideView();
  }
}
