/*
 * Exposes WebContract.WebView2 to the Dagger graph. Each get() calls ScoreModule2.provideView and
 * converts a null result into a NullPointerException with the @Provides message, so a module built
 * without a view fails at injection time.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreViewProvideFactory implements Factory<WebContract.WebView2> {
  private final ScoreModule2 module;

  public ScoreViewProvideFactory(ScoreModule2 module) {
    // Runs only when assertions are enabled; a null module otherwise fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WebContract.WebView2 get() {
    return Preconditions.checkNotNull(
            module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebContract.WebView2> create(ScoreModule2 module) {
    return new ScoreViewProvideFactory(module);
  }

  /**
   * Proxies {@link ScoreModule2#provideView()}.
   */
  public static WebContract.WebView2 proxyProvideView(ScoreModule2 instance) {
    return instance.provideView();
  }
}
