/*
 * Forwards the subscription Disposable from saveExercise's doOnSubscribe to
 * ExercisePresenter.onSaveStart, which shows the saving message. The cast is needed because the
 * Consumer is raw.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class SaveLoadingConsumer implements Consumer {
    private final ExercisePresenter presenter ;

    private SaveLoadingConsumer(ExercisePresenter presenter) {
        this.presenter = presenter ;
    }

    public static Consumer create(ExercisePresenter presenter ) {
        return new SaveLoadingConsumer(presenter) ;
    }

    @Override
    public void accept(Object o) throws Exception {
        ExercisePresenter.onSaveStart(presenter, (Disposable) o);
    }
}
