/*
 * Pairs a view that gets a long time value, messages and errors, each with a boolean status, with
 * a model of three phone-keyed requests. Each request emits a raw BaseJson whose payload type is
 * left open.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface CaptchaContract {
    interface CaptchaView extends com.jess.arms.mvp.IView {

        void setStatus(long millisUntilFinished, boolean status);

        void showMessage(boolean status,String message);

        void showError(boolean status, String error);
    }

    interface CaptchaModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> loadInfo(String phone);
        Observable<BaseJson> loadList(String phone,int expire_time);
        Observable<BaseJson> submitCaptcha(String phone,String content,int timestamp);

    }
}
