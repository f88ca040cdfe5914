/*
 * Runs after loadExercise's request completes or fails and calls ExercisePresenter.onLoadEnd to
 * hide loading. It holds only the presenter it was created with.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class HideLoadingAction4 implements Action {
    private final ExercisePresenter presenter ;

    private HideLoadingAction4(ExercisePresenter presenter) {
        this.presenter = presenter ;
    }

    public static Action create(ExercisePresenter presenter ) {
        return new HideLoadingAction4(presenter) ;
    }

    @Override
    public void run() throws Exception {
        ExercisePresenter.onLoadEnd(presenter) ;
    }
}
