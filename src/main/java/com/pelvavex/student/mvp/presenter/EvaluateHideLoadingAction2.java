package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * Binds one presenter for doAfterTerminate, so its loading state is hidden after onComplete or
 * onError.
 */
final class EvaluateHideLoadingAction2 implements Action {
  private final EvaluatePresenter2 presenter;

  private EvaluateHideLoadingAction2(EvaluatePresenter2 presenter) {
    this.presenter = presenter;
  }

  /**
   * Returns an {@linkplain Action} that hides the loading state on the associated
   * {@code Presenter}'s root view whenever the observable terminates.
   */
  public static Action of(EvaluatePresenter2 presenter) {
    return new EvaluateHideLoadingAction2(presenter);
  }

  @Override
  public void run() throws Exception {
    EvaluatePresenter2.hideLoading(presenter);
  }
}
