/*
 * Adapts MessagePresenter.showLoadingOnSubscribe to a raw RxJava Consumer for doOnSubscribe.
 * accept casts its argument to Disposable, so it only suits subscribe hooks.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class MessageShowLoadingConsumer implements Consumer {
  private final MessagePresenter presenter;

  private MessageShowLoadingConsumer(MessagePresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(MessagePresenter presenter) {
    return new MessageShowLoadingConsumer(presenter);
  }

  @Override
  public void accept(Object o) throws Exception {
    MessagePresenter.showLoadingOnSubscribe(this.presenter, (Disposable) o);
  }
}
