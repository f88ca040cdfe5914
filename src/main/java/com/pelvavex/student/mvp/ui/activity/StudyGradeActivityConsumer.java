package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * An RxJava Consumer that shows StudyGradeActivity's refresh indicator for each value. It holds a strong
 * reference to the activity for as long as it lives.
 */
final class StudyGradeActivityConsumer implements Consumer {
  private final StudyGradeActivity activity;

  private StudyGradeActivityConsumer(StudyGradeActivity activity) {
    
    this.activity = activity;
  }

  public static Consumer create(StudyGradeActivity activity) {
    return new StudyGradeActivityConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    // The value itself is not used.
    activity.mSwipeRefreshLayout.setRefreshing(true);
  }
}
