/*
 * Adapts UserListPresenter.onLoadStart to RxJava's Consumer for doOnSubscribe. It captures the
 * presenter and the pull-to-refresh flag, so a subscription either shows loading or asks the view
 * for permissions.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class UserListLoadingConsumer implements Consumer {
  private final UserListPresenter presenter;
  private final boolean showLoading;

  private UserListLoadingConsumer(UserListPresenter presenter, boolean showLoading) {
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  public static Consumer create(UserListPresenter presenter, boolean showLoading) {
        return new UserListLoadingConsumer(presenter, showLoading);
  }

    @Override
    public void accept(Object o) throws Exception {
        // The raw Consumer delivers the subscription's Disposable as Object, so it is cast before
        // forwarding.
        UserListPresenter.onLoadStart(presenter, showLoading, (Disposable) o);
    }
    
}
