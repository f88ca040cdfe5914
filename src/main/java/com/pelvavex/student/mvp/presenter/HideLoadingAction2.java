package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * Binds one presenter for doAfterTerminate, so loading is hidden after onComplete or onError.
 */
final class HideLoadingAction2 implements Action {
  private final AssessmentPresenter presenter;

  private HideLoadingAction2(AssessmentPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Returns an {@linkplain Action} that hides the loading state on the associated
   * {@code Presenter}'s root view whenever the observable terminates.
   */
  public static Action of(AssessmentPresenter presenter) {
    return new HideLoadingAction2(presenter);
  }

  @Override
  public void run() throws Exception {
    AssessmentPresenter.hideLoading(presenter);
  }
}
