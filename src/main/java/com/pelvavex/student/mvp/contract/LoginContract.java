/*
 * Pairs a view that takes a success flag and a message with a model holding two calls on the same
 * username and password: a login that emits a raw BaseJson and a fetch of UserInfo.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface LoginContract {

    interface LoginView extends com.jess.arms.mvp.IView {
        void showLoginResult(boolean status, String msg);
    }

    interface LoginModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> login(String username, String password);

        Observable<BaseJson<UserInfo>> fetchUserInfo(String username, String password);
    }
}
