/*
 * Runs after deleteSubject's request completes or fails and calls ExercisePresenter.onDeleteEnd to
 * hide loading. It holds only the presenter it was created with.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class HideDeleteLoadingAction implements Action {
    private final ExercisePresenter presenter ;

    private HideDeleteLoadingAction(ExercisePresenter presenter) {
        this.presenter = presenter ;
    }

    public static Action create(ExercisePresenter presenter) {
        return new HideDeleteLoadingAction(presenter) ;
    }

    @Override
    public void run() throws Exception {
        ExercisePresenter.onDeleteEnd(presenter) ;
    }
}
