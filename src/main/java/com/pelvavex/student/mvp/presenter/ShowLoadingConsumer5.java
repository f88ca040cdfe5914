/*
 * A raw Consumer bound to one ChangePasswordPresenter and passed to doOnSubscribe, so the loading
 * indicator appears when the password request is subscribed. accept casts its argument to
 * Disposable, which relies on doOnSubscribe supplying one.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShowLoadingConsumer5 implements Consumer {
    private final ChangePasswordPresenter presenter;

    private ShowLoadingConsumer5(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChangePasswordPresenter presenter) {
        return new ShowLoadingConsumer5(presenter);
    }

    @Override
    public void accept(Object disposable) throws Exception {
        ChangePasswordPresenter.showLoading(this.presenter, (Disposable) disposable);
    }
}
