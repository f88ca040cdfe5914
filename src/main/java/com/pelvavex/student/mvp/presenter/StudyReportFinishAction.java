/*
 * Adapter from RxJava's Action to StudyReportPresenter.onReportTerminate, carrying the presenter
 * and the refresh flag chosen when the load started.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * After-terminate callback of {@link StudyReportPresenter#loadReports(boolean, int)}.
 */
final class StudyReportFinishAction implements Action{
    private final StudyReportPresenter presenter;
    private final boolean refresh;

    /**
     * Private, so instances come only from create().
     */
    private StudyReportFinishAction(StudyReportPresenter presenter,boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    /**
     * Returns the plain Action type, so callers see only the callback interface.
     */
    public static Action create(StudyReportPresenter presenter,boolean refresh) {
        return new StudyReportFinishAction(presenter, refresh);
    }
    @Override
    public void run() throws Exception {
        StudyReportPresenter.onReportTerminate(presenter, refresh);
    }
}
