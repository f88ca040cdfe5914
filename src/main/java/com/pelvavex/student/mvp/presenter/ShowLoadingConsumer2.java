package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Binds one presenter for doOnSubscribe. The cast in accept expects the subscription's Disposable.
 */
final class ShowLoadingConsumer2 implements Consumer {
  private final AssessmentPresenter presenter;

  private ShowLoadingConsumer2(AssessmentPresenter presenter) {
    this.presenter = presenter;
  }
  /**
   * Returns a {@code Consumer} that shows the loading state on the associated
   * {@code Presenter}'s root view whenever the observable is subscribed.
   */
  public static Consumer of(AssessmentPresenter presenter) {
    return new ShowLoadingConsumer2(presenter);
  }

  @Override
  public void accept(Object o) throws Exception {
    AssessmentPresenter.showLoading(presenter, (Disposable) o);
  }
}
