/*
 * Pairs a view that takes a success flag and a message with a model whose sendCode takes a phone
 * string and emits a raw BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface PasswordContract {
    interface PasswordView extends com.jess.arms.mvp.IView {
        void showResult(boolean status, String msg);
    }

    interface PasswordModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> sendCode(String phone);
    }
}
