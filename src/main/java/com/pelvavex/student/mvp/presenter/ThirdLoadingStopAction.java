/*
 * Serves as the doAfterTerminate action of submitLeave. It calls
 * CourseTablePresenter.onSubmitTerminate on the bound presenter to hide the loading indicator once
 * the stream completes or fails.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class ThirdLoadingStopAction implements Action {
  private final CourseTablePresenter presenter;

  private ThirdLoadingStopAction(CourseTablePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() throws Exception {
    CourseTablePresenter.onSubmitTerminate(presenter);
  }

  public static Action create(CourseTablePresenter presenter) {
    return new ThirdLoadingStopAction(presenter);
  }
}
