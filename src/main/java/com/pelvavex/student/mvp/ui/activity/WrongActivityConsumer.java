package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * An RxJava Consumer that forwards each value to WrongActivity.access$2500. It keeps a strong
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
    // The value must be an Integer or null. Other types throw ClassCastException.
    WrongActivity.access$2500(activity, (Integer) arg);
  }
}
