/*
 * Wraps a SignSubClassPresenter as an RxJava Action for loadSignRecords. run() calls the static
 * hideSignRecordLoading, which hides the view's loading indicator after the sign-record request
 * has terminated.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class SignRecordHideLoadingAction implements Action {
    private final SignSubClassPresenter presenter;

    private SignRecordHideLoadingAction(SignSubClassPresenter presenter) {
        this.presenter = presenter;
    }
    public static Action create(SignSubClassPresenter presenter) {
        return new SignRecordHideLoadingAction(presenter);
    }

    @Override
    public void run() throws Exception {
        SignSubClassPresenter.hideSignRecordLoading(presenter);
    }
}
