/*
 * An Action that remembers one OverYearListPresenter and the refresh flag of the load that created
 * it. When doAfterTerminate runs it, onRefreshComplete stops the pull-to-refresh or load-more
 * indicator belonging to that specific request.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class RefreshCompleteAction implements Action {
    private final OverYearListPresenter presenter;
    private final boolean refreshing;

    private RefreshCompleteAction(OverYearListPresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    public static Action create(OverYearListPresenter presenter, boolean refreshing) {
        return new RefreshCompleteAction(presenter, refreshing);
    }

    @Override
    public void run() throws Exception {
        OverYearListPresenter.onRefreshComplete(presenter, refreshing);
    }
}
