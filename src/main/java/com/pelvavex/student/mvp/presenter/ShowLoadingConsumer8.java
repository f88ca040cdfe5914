package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * Ignores the value passed in and calls showLoading on presenter.mRootView. Instances come only from
 * create.
 */
final class ShowLoadingConsumer8 implements Consumer {
  private final ClassExercisePresenter presenter;

  private ShowLoadingConsumer8(ClassExercisePresenter presenter) {

    this.presenter = presenter;
  }

  @Override
  public void accept(Object o) throws Exception {
    presenter.mRootView.showLoading();
  }

    public static Consumer create(ClassExercisePresenter presenter) {
        return new ShowLoadingConsumer8(presenter);
    }
}
