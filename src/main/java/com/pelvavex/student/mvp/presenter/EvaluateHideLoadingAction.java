/*
 * Wraps an EvaluatePresenter in an RxJava Action so that loadQuestions' doAfterTerminate can call
 * hideLoadingOnLoad once the question request completes or fails.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class EvaluateHideLoadingAction implements Action {
    private final EvaluatePresenter presenter;

    private EvaluateHideLoadingAction(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(EvaluatePresenter presenter) {
        return new EvaluateHideLoadingAction(presenter);
    }

    @Override
    public void run() throws Exception {
        EvaluatePresenter.hideLoadingOnLoad(presenter);
    }
}
