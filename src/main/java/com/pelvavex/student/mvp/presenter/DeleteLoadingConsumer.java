/*
 * Forwards the subscription Disposable from loadExercise's doOnSubscribe to
 * ExercisePresenter.onLoadStart, which shows the loading message. The argument is cast because the
 * Consumer is raw.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class DeleteLoadingConsumer implements Consumer {
    private final ExercisePresenter presenter ;

    private DeleteLoadingConsumer(ExercisePresenter presenter) {
        this.presenter = presenter ;
    }

    public static Consumer create(ExercisePresenter presenter ) {
        return new DeleteLoadingConsumer(presenter) ;
    }

    @Override
    public void accept(Object o) throws Exception {
        ExercisePresenter.onLoadStart(presenter, (Disposable) o) ;
    }
}
