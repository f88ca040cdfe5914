/*
 * RxJava Action that holds one AccountPresenter; each time the action runs, it passes that
 * presenter to the static AccountPresenter.onVerifyEnd.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class ForwardingAction implements Action {
    private final AccountPresenter presenter;

    private ForwardingAction(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(AccountPresenter presenter) {
        return new ForwardingAction(presenter);
    }

    @Override
    public void run() throws Exception {
        AccountPresenter.onVerifyEnd(presenter);
    }
}
