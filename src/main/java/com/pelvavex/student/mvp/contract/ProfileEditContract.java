/*
 * Pairs a view that takes an int code and a message with a model that sends a
 * UserInfo.BaseInfoBean and emits a raw BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface ProfileEditContract {
    interface ProfileEditView extends com.jess.arms.mvp.IView {
        void showResult(int code, String meg);
    }

    interface ProfileEditModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> updateBaseInfo(UserInfo.BaseInfoBean baseInfo);
    }
}
