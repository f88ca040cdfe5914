/*
 * Adapts MessagePresenter.hideLoadingOnTerminate to an RxJava Action for doAfterTerminate; it
 * holds the presenter and forwards each run() call.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class MessageHideLoadingAction implements Action {
  private final MessagePresenter presenter;

  private MessageHideLoadingAction(MessagePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action create(MessagePresenter presenter) {
    return new MessageHideLoadingAction(presenter);
  }

  @Override
  public void run() throws Exception {
    MessagePresenter.hideLoadingOnTerminate(this.presenter);
  }
}
