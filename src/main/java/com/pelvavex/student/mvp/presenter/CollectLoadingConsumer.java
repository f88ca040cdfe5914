/*
 * Forwards the subscription Disposable from collectSubject's doOnSubscribe to
 * ExercisePresenter.onCollectStart. It carries the collect flag captured at creation, so the hook
 * can choose between the collecting and cancelling messages.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class CollectLoadingConsumer implements Consumer {
    private final ExercisePresenter presenter ;
    private final boolean collect ;

    private CollectLoadingConsumer(ExercisePresenter presenter , boolean collect) {
        this.presenter = presenter ;
        this.collect = collect ;
    }

    public static Consumer create(ExercisePresenter presenter , boolean collect ) {
        return new CollectLoadingConsumer(presenter , collect) ;
    }

    @Override
    public void accept(Object o) throws Exception {
        ExercisePresenter.onCollectStart(presenter, collect, (Disposable) o);
    }
}
