/*
 * A single shared, stateless Action whose run does nothing, for places that need an Action but no
 * work.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class EmptyAction2 implements Action {
  private static final EmptyAction2 INSTANCE = new EmptyAction2();

  private EmptyAction2() {
  }

  public static Action getInstance() {
    return INSTANCE;
  }

  @Override
  public void run() throws Exception {
  }
}
