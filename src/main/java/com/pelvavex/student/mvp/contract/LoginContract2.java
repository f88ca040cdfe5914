/*
 * Defines a model that logs in by phone and password or changes a password with a code, and a view
 * that shows the boolean login result and a message.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface LoginContract2 {

    interface LoginModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson> changePassword(String phone, String password, String code);

        Observable<BaseJson<UserInfo>> login(String phone, String password);
    }

    interface LoginView extends com.jess.arms.mvp.IView {

        void showLoginResult(boolean b, String msg);
    }
}
