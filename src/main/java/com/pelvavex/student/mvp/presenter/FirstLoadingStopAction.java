/*
 * Serves as the doAfterTerminate action of loadTimeSlots. It calls
 * CourseTablePresenter.onTimeSlotsTerminate on the bound presenter to hide the loading indicator
 * once the stream completes or fails.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class FirstLoadingStopAction implements Action {
  private final CourseTablePresenter presenter;

  private FirstLoadingStopAction(CourseTablePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() throws Exception {
    CourseTablePresenter.onTimeSlotsTerminate(presenter);
  }

  public static Action create(CourseTablePresenter presenter) {
    return new FirstLoadingStopAction(presenter);
  }
}
