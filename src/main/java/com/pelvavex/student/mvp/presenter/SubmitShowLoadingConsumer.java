/*
 * Adapts EvaluatePresenter.showLoadingOnSubmit to a raw RxJava Consumer for submitEvaluation's
 * doOnSubscribe. The cast to Disposable in accept holds because doOnSubscribe supplies the
 * subscription's Disposable.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class SubmitShowLoadingConsumer implements Consumer {
    private final EvaluatePresenter presenter;

    private SubmitShowLoadingConsumer(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(EvaluatePresenter presenter) {
        return new SubmitShowLoadingConsumer(presenter);
    }

    @Override
    public void accept(Object o) throws Exception {
        EvaluatePresenter.showLoadingOnSubmit(presenter, (Disposable) o);
    }
}
