/*
 * Wraps a SignSubClassPresenter as an RxJava Action. run() calls the presenter's static
 * hideSubClassLoading, which hides the view's loading indicator once the sub-class request has
 * terminated.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class SignHideLoadingAction implements Action {
    private final SignSubClassPresenter presenter;

    private SignHideLoadingAction(SignSubClassPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(SignSubClassPresenter presenter) {
        return new SignHideLoadingAction(presenter);
    }

    @Override
    public void run() throws Exception {
        SignSubClassPresenter.hideSubClassLoading(presenter);
    }
}
