/*
 * Wraps a FormativeListPresenter in an RxJava Action. The private constructor leaves create as the
 * only way to build it, and the reference it captures is final, so every run targets the same
 * instance.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * Each run calls FormativeListPresenter.hideLoadingOnTerminate on the presenter captured when create was
 * called.
 */
final class HideLoadingAction6 implements Action {
    private final FormativeListPresenter presenter;

    private HideLoadingAction6(FormativeListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(FormativeListPresenter presenter) {
        return new HideLoadingAction6(presenter);
    }

    @Override
    public void run() throws Exception {
        FormativeListPresenter.hideLoadingOnTerminate(presenter);
    }
}
