/*
 * Adapts UserListPresenter.onLoadEnd to RxJava's Action for doAfterTerminate. It keeps the
 * pull-to-refresh flag, so completion or error either hides loading or finishes the refresh.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class UserListRefreshAction implements Action {
  private final UserListPresenter presenter;
  private final boolean showLoading;

  private UserListRefreshAction(UserListPresenter presenter, boolean showLoading) {
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  public static Action create(UserListPresenter presenter, boolean showLoading) {
        return new UserListRefreshAction(presenter, showLoading);
  }

    @Override
    public void run() throws Exception {
        UserListPresenter.onLoadEnd(presenter, showLoading);
    }
    
}
