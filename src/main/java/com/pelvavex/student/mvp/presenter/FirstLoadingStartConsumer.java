/*
 * Bridges RxJava's doOnSubscribe hook to CourseTablePresenter.onTimeSlotsSubscribe for
 * loadTimeSlots. accept() casts the received object to Disposable and forwards it with the bound
 * presenter, which shows the loading indicator.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class FirstLoadingStartConsumer implements Consumer {
  private final CourseTablePresenter presenter;

  private FirstLoadingStartConsumer(CourseTablePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Object o) throws Exception {
    CourseTablePresenter.onTimeSlotsSubscribe(presenter, (Disposable) o);
  }

  public static Consumer create(CourseTablePresenter presenter) {
    return new FirstLoadingStartConsumer(presenter);
  }
}
