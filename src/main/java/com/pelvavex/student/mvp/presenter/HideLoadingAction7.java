/*
 * An Action bound to one ChangePasswordPresenter. When doAfterTerminate runs it, it calls the
 * static hideLoading helper to stop that presenter's loading indicator.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class HideLoadingAction7 implements Action {
    private final ChangePasswordPresenter presenter;

    private HideLoadingAction7(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(ChangePasswordPresenter presenter) {
        return new HideLoadingAction7(presenter);
    }

    @Override
    public void run() throws Exception {
        ChangePasswordPresenter.hideLoading(presenter);
    }
}
