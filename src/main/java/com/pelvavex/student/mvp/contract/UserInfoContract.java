/*
 * Defines a model that sends a UserInfo.BaseInfoBean update and replies with an untyped BaseJson,
 * and a view that shows an int code and a message.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface UserInfoContract {

    interface UserInfoModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson> updateBaseInfo(UserInfo.BaseInfoBean entity);
    }

    interface UserInfoView extends com.jess.arms.mvp.IView {


        void showUpdateResult(int code, String msg);
    }
}
