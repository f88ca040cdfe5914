/*
 * Adapts an AttendancePresenter to an RxJava Action. Running the action calls the presenter's
 * static hideLoadingOnTerminate with the presenter captured at creation. Instances come only from
 * create.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class CleanupAction implements Action {
  private final AttendancePresenter presenter;

  private CleanupAction(AttendancePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action create(AttendancePresenter presenter) {
    return new CleanupAction(presenter);
  }

  // Runs the presenter's action through its accessor.
  @Override
  public void run() throws Exception {
    AttendancePresenter.hideLoadingOnTerminate(presenter);
  }
}
