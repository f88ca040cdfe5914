package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Passes each received value to FormativeListPresenter.showLoadingOnSubscribe. Any value that is not a
 * Disposable fails the cast with ClassCastException.
 */
final class SubscribeDisposableConsumer implements Consumer {
    private final FormativeListPresenter presenter;

    private SubscribeDisposableConsumer(FormativeListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(FormativeListPresenter presenter) {
        return new SubscribeDisposableConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        FormativeListPresenter.showLoadingOnSubscribe(presenter, (Disposable) value);
    }
}
