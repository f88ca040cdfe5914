/*
 * Adapts HiMessagePresenter.toggleLoading to an Rx Action so it can be passed to doAfterTerminate:
 * create captures a presenter and a flag, and run forwards both.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class LoadingToggleAction implements Action {
    private final HiMessagePresenter presenter;
    private final boolean showLoading;

    private LoadingToggleAction(HiMessagePresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }
    /**
     * loadMessages makes a new instance on each call, holding that call's isFirstPage value.
     */
    static Action create(HiMessagePresenter presenter, boolean showLoading){
        return new LoadingToggleAction(presenter, showLoading);
    }
    @Override
    public void run() throws Exception {
        HiMessagePresenter.toggleLoading(presenter, showLoading);
    }
}
