/*
 * Supplies one shared Consumer of Disposable that ignores its argument; HiMessagePresenter passes
 * it to doOnSubscribe, so subscribing does no extra work.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class DisposableConsumer2 implements Consumer<Disposable> {
    private static final DisposableConsumer2 instance = new DisposableConsumer2();

    private DisposableConsumer2() {
    }

    static Consumer<Disposable> getInstance(){
        return instance;
    }
    @Override
    public void accept(Disposable o) throws Exception {
        // nothing to do on subscribe
    }
}
