/*
 * A single shared Consumer that ignores every value it gets. EvaluatePresenter2 uses it for its
 * subscribe hook, where a hook is required but nothing should happen.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer<Object> {
  private static final NoOpConsumer INSTANCE = new NoOpConsumer();

  private NoOpConsumer() {}

  /**
   * Returns a {@code Consumer} that does nothing.
   */
  public static Consumer<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {
  }
}
