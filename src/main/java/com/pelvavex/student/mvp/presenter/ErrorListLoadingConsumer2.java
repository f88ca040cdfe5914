/*
 * Adapts ErrorListPresenter2.onLoadStart to RxJava's Consumer so it can be passed to
 * doOnSubscribe, capturing the presenter and the loading flag at creation.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ErrorListLoadingConsumer2 implements Consumer {
  private final ErrorListPresenter2 presenter;
  private final boolean showLoading;

  private ErrorListLoadingConsumer2(ErrorListPresenter2 presenter, boolean showLoading) {
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  public static Consumer create(ErrorListPresenter2 presenter, boolean showLoading) {
        return new ErrorListLoadingConsumer2(presenter, showLoading);
  }

    @Override
    public void accept(Object o) throws Exception {
        // The raw Consumer receives the upstream Disposable typed as Object, hence the cast.
        ErrorListPresenter2.onLoadStart(presenter, showLoading, (Disposable) o);
    }
    
}
