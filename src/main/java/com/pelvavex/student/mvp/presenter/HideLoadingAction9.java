package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * Calls hideLoading on presenter.mRootView. The constructor is private, so instances come only from
 * create.
 */
final class HideLoadingAction9 implements Action {
  private final ClassExercisePresenter presenter;

  private HideLoadingAction9(ClassExercisePresenter presenter) {

    this.presenter = presenter;
  }

  @Override
  public void run() throws Exception {
    presenter.mRootView.hideLoading();
  }

    public static Action create(ClassExercisePresenter presenter) {
        return new HideLoadingAction9(presenter);
    }
}
