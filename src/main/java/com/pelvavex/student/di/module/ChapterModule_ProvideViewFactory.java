/*
 * Adapts ChapterModule2.provideView to a Factory. Every get returns the one classroom view stored
 * in the module instead of building anything.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterModule_ProvideViewFactory implements Factory<ClassRoomContract.ClassRoomView> {
  private final ChapterModule2 module;

  public ChapterModule_ProvideViewFactory(ChapterModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassRoomContract.ClassRoomView get() {
    // Throws NullPointerException with the given message when the module was constructed with a
    // null view.
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassRoomContract.ClassRoomView> create(ChapterModule2 module) {
    return new ChapterModule_ProvideViewFactory(module);
  }

  /**
   * Returns the same stored view as get, but without the null check, so a null view comes straight
   * back.
   */
  public static ClassRoomContract.ClassRoomView proxyProvideView(ChapterModule2 instance) {
    return instance.provideView();
  }
}
