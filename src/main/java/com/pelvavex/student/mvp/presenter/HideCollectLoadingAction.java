/*
 * Runs after collectSubject's request completes or fails and calls ExercisePresenter.onCollectEnd
 * to hide loading. It holds only the presenter it was created with.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class HideCollectLoadingAction implements Action {
    private final ExercisePresenter presenter ;

    private HideCollectLoadingAction(ExercisePresenter presenter) {
        this.presenter = presenter ;
    }

    public static Action create(ExercisePresenter presenter) {
        return new HideCollectLoadingAction(presenter) ;
    }

    @Override
    public void run() throws Exception {
        ExercisePresenter.onCollectEnd(presenter);
    }
}
