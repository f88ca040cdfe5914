/*
 * A stateless doOnSubscribe callback for the consolidation stream, shared as a single instance. It
 * casts the received Disposable and passes it to ConsolidationPresenter.onSubscribed.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class NoOpDisposableConsumer implements Consumer<Object>{

    private static final NoOpDisposableConsumer INSTANCE = new NoOpDisposableConsumer();

    private NoOpDisposableConsumer(){}

    public static Consumer getInstance(){
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsolidationPresenter.onSubscribed((Disposable) o);
    }
}
