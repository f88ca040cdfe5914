/*
 * Adapts an AttendancePresenter to a raw RxJava Consumer. Each value received is passed, cast to
 * Disposable, to the presenter's static showLoadingOnSubscribe. Instances come only from create.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class DisposeConsumer implements Consumer {
  private final AttendancePresenter presenter;

  private DisposeConsumer(AttendancePresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(AttendancePresenter presenter) {
    return new DisposeConsumer(presenter);
  }

  // Hands the received Disposable to the presenter through its accessor.
  @Override
  public void accept(Object disposable) throws Exception {
    // The Consumer is raw, so this cast is unchecked at compile time; any value that is not a
    // Disposable throws ClassCastException here.
    AttendancePresenter.showLoadingOnSubscribe(presenter, (Disposable) disposable);
  }
}
