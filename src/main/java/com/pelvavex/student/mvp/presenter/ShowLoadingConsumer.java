/*
 * A doOnSubscribe callback for the collection stream that carries a CollectionPresenter and the
 * caller's flag. On subscription it casts the received value to Disposable and calls
 * showLoadingIfNeeded, which shows loading only if the flag is true.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShowLoadingConsumer implements Consumer{

    private final CollectionPresenter presenter;
    private final boolean showLoading;

    private ShowLoadingConsumer(CollectionPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    public static Consumer create(CollectionPresenter presenter, boolean showLoading) {
        return new ShowLoadingConsumer(presenter,showLoading);
    }

    @Override
    public void accept(Object o) throws Exception {
        CollectionPresenter.showLoadingIfNeeded(presenter, showLoading, (Disposable) o);
    }
}
