/*
 * Pairs a view that takes a success flag and a message with a model whose resetPassword takes a
 * user id and a password as strings and emits a raw BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface ResetPasswordContract {
    interface ResetPasswordView extends com.jess.arms.mvp.IView {

        void showResult(boolean status, String msg);
    }

    interface ResetPasswordModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> resetPassword(String userId, String password);
    }
}
