/*
 * RxJava consumer tied to one UserItemHolder, created through the static factory.
 */
package com.pelvavex.student.mvp.ui.holder;

import io.reactivex.functions.Consumer;

/**
 * Shows each emitted login name in the holder's name view.
 */
final class UserNameConsumer implements Consumer {
    private final UserItemHolder holder;

    private UserNameConsumer(UserItemHolder holder) {
        this.holder = holder;
    }

    public static Consumer create(UserItemHolder holder) {
        return new UserNameConsumer(holder);
    }

    @Override
    public void accept(Object s) throws Exception {
        // A non-String item throws ClassCastException here; mName is reachable because both
        // classes share a package.
        holder.mName.setText((String) s);
    }
}
