/*
 * Exposes a DividerItemDecoration to the Dagger graph by calling provideDecoration on the
 * ScoreModule it holds each time get() runs. A null result is rejected with a NullPointerException
 * carrying the @Provides message, while the static proxy returns the module's result without that
 * check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.ui.view.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProvideFactory implements Factory<DividerItemDecoration> {
  private final ScoreModule module;

  public ViewProvideFactory(ScoreModule module) {
    // Checked only with assertions enabled; otherwise a null module fails when get() calls
    // provideDecoration.
    assert module != null;
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    return Preconditions.checkNotNull(
            module.provideDecoration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(ScoreModule module) {
    return new ViewProvideFactory(module);
  }

  /**
   * Proxies {@link ScoreModule#provideDecoration()}.
   */
  public static DividerItemDecoration proxyProvideView(ScoreModule instance) {
    return instance.provideDecoration();
  }
}
