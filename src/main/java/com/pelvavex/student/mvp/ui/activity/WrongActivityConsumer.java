package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * An RxJava Consumer that shows WrongActivity's refresh indicator for each value. It keeps a strong
 * reference to the activity while it lives.
 */
final class WrongActivityConsumer implements Consumer {
  private final WrongActivity activity;

  private WrongActivityConsumer(WrongActivity activity) {
    
    this.activity = activity;
  }

  public static Consumer create(WrongActivity activity) {
    return new WrongActivityConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    // The value itself is not used.
    activity.mSwipeRefreshLayout.setRefreshing(true);
  }
}
