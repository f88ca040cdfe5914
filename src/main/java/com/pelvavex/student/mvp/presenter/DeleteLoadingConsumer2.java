/*
 * Forwards the subscription Disposable from deleteSubject's doOnSubscribe to
 * ExercisePresenter.onDeleteStart, so the deleting message shows when the delete request is
 * subscribed.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class DeleteLoadingConsumer2 implements Consumer {
    private final ExercisePresenter presenter ;

    private DeleteLoadingConsumer2(ExercisePresenter presenter) {
        this.presenter = presenter ;
    }

    public static Consumer create(ExercisePresenter presenter) {
        return new DeleteLoadingConsumer2(presenter) ;
    }

    @Override
    public void accept(Object o) throws Exception {
        ExercisePresenter.onDeleteStart(presenter, (Disposable) o);
    }
}
