/*
 * Shared singleton Consumer whose accept ignores its argument, so the doOnSubscribe step that uses
 * it adds no work to the subscription.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Consumer;

final class LoadingDisposeConsumer implements Consumer {
    private static final Consumer INSTANCE = new LoadingDisposeConsumer();

    private LoadingDisposeConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object disposable) throws Exception {}
}
