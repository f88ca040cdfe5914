/*
 * Runs after saveExercise's request completes or fails and calls ExercisePresenter.onSaveEnd to
 * hide loading. It holds only the presenter it was created with.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class HideSaveLoadingAction implements Action {
    private final ExercisePresenter presenter ;

    private HideSaveLoadingAction(ExercisePresenter presenter) {
        this.presenter = presenter ;
    }

    public static Action create(ExercisePresenter presenter) {
        return new HideSaveLoadingAction(presenter) ;
    }

    @Override
    public void run() throws Exception {
        ExercisePresenter.onSaveEnd(presenter) ;
    }
}
