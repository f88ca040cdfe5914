package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * Action that hides the loading view of the given presenter when run, for example as an Rx completion
 * hook. It keeps a strong reference to that presenter for as long as it lives.
 */
final class PresenterCallbackAction implements Action {

    private final TrainingPresenter2 presenter;

    /**
     * Private so that create is the only way to build one.
     */
    private PresenterCallbackAction(TrainingPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action create(TrainingPresenter2 presenter) {
        return new PresenterCallbackAction(presenter);
    }

    @Override
    public void run() throws Exception {
        presenter.mRootView.hideLoading();
    }
}
