/*
 * Adapts EvaluatePresenter.showLoadingOnLoad to RxJava's raw Consumer for loadQuestions'
 * doOnSubscribe. The cast to Disposable in accept holds because doOnSubscribe passes the
 * subscription's Disposable.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class EvaluateShowLoadingConsumer implements Consumer {
    private final EvaluatePresenter presenter;

    private EvaluateShowLoadingConsumer(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(EvaluatePresenter presenter) {
        return new EvaluateShowLoadingConsumer(presenter);
    }

    @Override
    public void accept(Object o) throws Exception {
        EvaluatePresenter.showLoadingOnLoad(presenter, (Disposable) o);
    }
}
