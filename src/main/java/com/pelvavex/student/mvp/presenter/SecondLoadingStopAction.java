/*
 * Serves as the doAfterTerminate action of loadCourseHours. It calls
 * CourseTablePresenter.onCourseHoursTerminate on the bound presenter to hide the loading indicator
 * once the stream completes or fails.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class SecondLoadingStopAction implements Action {
  private final CourseTablePresenter presenter;

  private SecondLoadingStopAction(CourseTablePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() throws Exception {
    CourseTablePresenter.onCourseHoursTerminate(presenter);
  }

  public static Action create(CourseTablePresenter presenter) {
    return new SecondLoadingStopAction(presenter);
  }
}
