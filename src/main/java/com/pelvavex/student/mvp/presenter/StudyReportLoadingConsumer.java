/*
 * Adapter from RxJava's Consumer to StudyReportPresenter.onReportSubscribe, holding the presenter
 * and the refresh flag of one load.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subscribe callback of {@link StudyReportPresenter#loadReports(boolean, int)}.
 */
final class StudyReportLoadingConsumer implements Consumer {
    private final StudyReportPresenter presenter;
    private final boolean refresh;
    private StudyReportLoadingConsumer(StudyReportPresenter presenter,boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Consumer create(StudyReportPresenter presenter,boolean refresh) {
        return new StudyReportLoadingConsumer(presenter,refresh);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The raw Consumer receives the Disposable that doOnSubscribe hands over, so the cast
        // holds in that use. Any other object type would throw ClassCastException.
        StudyReportPresenter.onReportSubscribe(presenter, refresh, (Disposable) o);
    }
}
