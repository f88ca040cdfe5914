/*
 * An Rx Action run after the consolidation stream terminates. It always calls
 * ConsolidationPresenter.hideLoadingOnTerminate, with no flag to skip the call.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {

    private final ConsolidationPresenter presenter;

    private HideLoadingAction(ConsolidationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(ConsolidationPresenter presenter) {
        return new HideLoadingAction(presenter);
    }

    @Override
    public void run() throws Exception {
        ConsolidationPresenter.hideLoadingOnTerminate(presenter);
    }
}
