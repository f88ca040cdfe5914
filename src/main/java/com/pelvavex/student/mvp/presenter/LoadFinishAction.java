/*
 * RxJava Action that captures a LeaveRecordPresenter and the refresh flag of a single request. The
 * doAfterTerminate step can then call onLoadFinished with the flag that request was started with,
 * even if a later request uses a different one.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class LoadFinishAction implements Action {
    private final LeaveRecordPresenter presenter;
    private final boolean refreshing;

    private LoadFinishAction(LeaveRecordPresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    public static Action create(LeaveRecordPresenter presenter, boolean refreshing) {
        return new LoadFinishAction(presenter, refreshing);
    }

    @Override
    public void run() throws Exception {
        LeaveRecordPresenter.onLoadFinished(presenter, refreshing);
    }
}
