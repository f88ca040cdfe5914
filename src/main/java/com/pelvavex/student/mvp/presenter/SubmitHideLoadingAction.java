/*
 * Wraps an EvaluatePresenter in an RxJava Action so that submitEvaluation's doAfterTerminate can
 * call hideLoadingOnSubmit once the submit request completes or fails.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class SubmitHideLoadingAction implements Action {
    private final EvaluatePresenter presenter;

    private SubmitHideLoadingAction(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(EvaluatePresenter presenter) {
        return new SubmitHideLoadingAction(presenter);
    }

    @Override
    public void run() throws Exception {
        EvaluatePresenter.hideLoadingOnSubmit(presenter);
    }
}
