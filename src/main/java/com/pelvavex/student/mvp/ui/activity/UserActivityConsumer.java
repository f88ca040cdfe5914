/*
 * Passes each value it receives, cast to Integer, together with the stored UserActivity to
 * UserActivity.access$2500; a non-Integer value makes the cast throw ClassCastException.
 */
package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

final class UserActivityConsumer implements Consumer {
  private final UserActivity activity;

  private UserActivityConsumer(UserActivity activity) {
    
    this.activity = activity;
  }

  public static Consumer create(UserActivity activity) {
    return new UserActivityConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    UserActivity.access$2500(activity, (Integer) arg);
  }
}
