/*
 * Exposes the exercise bulletin view to the Dagger graph. Each get() calls
 * NoticeModule.provideView and rejects a null result with a NullPointerException carrying the
 * @Provides message, so a module built without a view fails as soon as injection requests it.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeViewProvideFactory implements Factory<ExerciseBulletinContract.ExerciseBulletinView> {
  private final NoticeModule module;

  public NoticeViewProvideFactory(NoticeModule module) {
    // Runs only when assertions are enabled; a null module otherwise fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ExerciseBulletinContract.ExerciseBulletinView get() {
    return Preconditions.checkNotNull(
            module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExerciseBulletinContract.ExerciseBulletinView> create(NoticeModule module) {
    return new NoticeViewProvideFactory(module);
  }

  /**
   * Proxies {@link NoticeModule#provideView()}.
   */
  public static ExerciseBulletinContract.ExerciseBulletinView proxyProvideView(NoticeModule instance) {
    return instance.provideView();
  }
}
