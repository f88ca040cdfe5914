package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Passes each received value to AccountPresenter.onVerifyStart. Any value that is not a Disposable
 * fails the cast with ClassCastException.
 */
final class DisposableConsumer implements Consumer {
    private final AccountPresenter presenter;

    private DisposableConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(AccountPresenter presenter) {
        return new DisposableConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        AccountPresenter.onVerifyStart(presenter, (Disposable) value);
    }
}
