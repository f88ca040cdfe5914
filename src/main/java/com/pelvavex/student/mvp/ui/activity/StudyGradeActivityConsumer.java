package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * An RxJava Consumer that forwards each value to StudyGradeActivity.access$2500. It holds a strong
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
    // The value must be an Integer or null. Anything else throws ClassCastException.
    StudyGradeActivity.access$2500(activity, (Integer) arg);
  }
}
