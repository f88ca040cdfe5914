/*
 * Pairs a view that takes an int code and error text with a model whose fetchMessages takes a
 * phone string and emits a raw BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface MessageContract {
    interface MessageView extends com.jess.arms.mvp.IView {
        void showMessages(int code, String error);
    }

    interface MessageModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> fetchMessages(String phone);
    }
}
