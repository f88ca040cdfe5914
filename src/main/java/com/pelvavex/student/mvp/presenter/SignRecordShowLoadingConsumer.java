/*
 * Raw Consumer passed to doOnSubscribe in loadSignRecords. accept() casts its argument to
 * Disposable, which is what doOnSubscribe delivers, and calls showSignRecordLoading. That method
 * shows the view's loading indicator and ignores the Disposable.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class SignRecordShowLoadingConsumer  implements Consumer {
    private final SignSubClassPresenter presenter;

    private SignRecordShowLoadingConsumer(SignSubClassPresenter presenter) {
        this.presenter = presenter;
    }
    public static Consumer create(SignSubClassPresenter presenter) {
        return new SignRecordShowLoadingConsumer(presenter);
    }

    @Override
    public void accept(Object obj) throws Exception{
        SignSubClassPresenter.showSignRecordLoading(presenter, (Disposable) obj);
    }
}
