/*
 * Defines profile updates. The model writes text or int fields by key, optionally scoped by a
 * controls id, and binds a third-party account that returns UserInfo. The view shows update, bind
 * and save outcomes.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ThirdEntity;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface ProfileContract2 {

    interface ProfileModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson> updateText(String key, String value);

        /**
         * Only the bind call returns a typed UserInfo; the update calls reply with an untyped
         * BaseJson.
         */
        Observable<BaseJson<UserInfo>> bindThirdParty(String key, String code, ThirdEntity data);

        Observable<BaseJson> updateNumberByKey(String controlsId, String key, int value);

        Observable<BaseJson> updateNumber(String key, int value);
    }

    interface ProfileView extends com.jess.arms.mvp.IView {

        void showUpdateResult(boolean success, String msg);

        void showUpdateSuccess(long id, boolean success);

        void showBindResult(boolean isBind, String type, String msg);

        void showSaveResult(boolean success, String msg);
    }
}
