/*
 * Pairs a model issuing phone-based login, register and reset-password requests as RxJava
 * Observables with a view that takes the boolean auth result and a message.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface AccountContract2 {
    // model 层 处理逻辑 获取数据
    interface AccountModel extends com.jess.arms.mvp.IModel {

        /**
         * Only login carries a typed UserInfo payload; the other two return an untyped BaseJson.
         */
        Observable<BaseJson<UserInfo>> login(String phone, String code);

        Observable<BaseJson> register(String phone, String password, String code);

        Observable<BaseJson> resetPassword(String phone, String password, String code);
    }

    //View 更新数据
    interface AccountView extends com.jess.arms.mvp.IView {

        void onAuthResult(boolean b, String msg);

        int getRetryCount();
    }
}
