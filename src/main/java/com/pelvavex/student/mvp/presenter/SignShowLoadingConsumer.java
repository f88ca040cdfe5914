/*
 * Raw Consumer passed to doOnSubscribe in loadSubClasses. accept() casts the delivered object to
 * Disposable and forwards it to showSubClassLoading. That method ignores the Disposable and only
 * shows the view's loading indicator.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class SignShowLoadingConsumer implements Consumer {
    private final SignSubClassPresenter presenter;

    private SignShowLoadingConsumer(SignSubClassPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(SignSubClassPresenter presenter) {
        return new SignShowLoadingConsumer(presenter);
    }

    @Override
    public void accept(Object obj) throws Exception{
        SignSubClassPresenter.showSubClassLoading(presenter, (Disposable) obj);
    }
}
