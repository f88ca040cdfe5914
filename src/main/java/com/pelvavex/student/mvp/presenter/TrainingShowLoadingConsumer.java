package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * Ignores the value passed in and calls showLoading on presenter.mRootView. Instances come only from
 * create.
 */
final class TrainingShowLoadingConsumer implements Consumer {
  private final TrainingPresenter2 presenter;

  private TrainingShowLoadingConsumer(TrainingPresenter2 presenter) {

    this.presenter = presenter;
  }

  @Override public void accept(Object o) throws Exception {
    presenter.mRootView.showLoading();
  }

    public static Consumer create(TrainingPresenter2 presenter) {
        return new TrainingShowLoadingConsumer(presenter);
    }
}
