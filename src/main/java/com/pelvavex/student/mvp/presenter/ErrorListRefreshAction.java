/*
 * Adapts ErrorListPresenter2.onLoadEnd to RxJava's Action for doAfterTerminate. It carries the
 * flag given to loadErrors, so loading is hidden only when it was shown.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class ErrorListRefreshAction implements Action {
  private final ErrorListPresenter2 presenter;
  private final boolean showLoading;

  private ErrorListRefreshAction(ErrorListPresenter2 presenter, boolean showLoading) {
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  public static Action create(ErrorListPresenter2 presenter, boolean showLoading) {
        return new ErrorListRefreshAction(presenter, showLoading);
  }

    @Override
    public void run() throws Exception {
        ErrorListPresenter2.onLoadEnd(presenter, showLoading);
    }
    
}
