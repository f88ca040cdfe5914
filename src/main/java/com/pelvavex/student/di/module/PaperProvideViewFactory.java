/*
 * Dagger factory returning the ClassRoomView held by PaperModule, via one getView call per get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassRoomContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaperProvideViewFactory implements Factory<ClassRoomContract2.ClassRoomView> {
  private final PaperModule module;

  public PaperProvideViewFactory(PaperModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassRoomContract2.ClassRoomView get() {
    // A PaperModule built with a null view makes this throw NullPointerException with the message
    // below rather than injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassRoomContract2.ClassRoomView> create(PaperModule module) {
    return new PaperProvideViewFactory(module);
  }

  /** Proxies {@link PaperModule#getView()}. */
  public static ClassRoomContract2.ClassRoomView proxyProvideView(PaperModule instance) {
    // Returns the module's view directly, without the null check.
    return instance.getView();
  }
}
