/*
 * Wraps ImageUploadPresenter.showLoadingOnSubscribe as an RxJava Consumer so that it can serve as
 * a doOnSubscribe hook. Each received value is cast to Disposable and passed on together with the
 * stored presenter.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShowLoadingConsumer7 implements Consumer {
  private final ImageUploadPresenter presenter;

  private ShowLoadingConsumer7(ImageUploadPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ImageUploadPresenter presenter) {
    return new ShowLoadingConsumer7(presenter);
  }

  @Override
  public void accept(Object o) throws Exception {
    ImageUploadPresenter.showLoadingOnSubscribe(presenter, (Disposable) o);
  }
}
