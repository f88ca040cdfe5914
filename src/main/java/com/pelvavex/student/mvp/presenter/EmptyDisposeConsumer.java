/*
 * A single shared Consumer that ignores whatever it receives; OverYearListPresenter passes it to
 * doOnSubscribe, where no subscribe-time action is wanted.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Consumer;

final class EmptyDisposeConsumer implements Consumer {
    private static final EmptyDisposeConsumer INSTANCE = new EmptyDisposeConsumer();

    private EmptyDisposeConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
    }
}
