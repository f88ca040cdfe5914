/*
 * Pairs a view that receives a success flag and a message with a model whose fetchAccount takes an
 * app version and a SIM string and emits a BaseJson carrying UserInfo.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface AccountContract {
    interface AccountView extends com.jess.arms.mvp.IView {

        void showResult(boolean status, String msg);
    }

    interface AccountModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<UserInfo>> fetchAccount(String appVersion, String simCard);
    }
}
