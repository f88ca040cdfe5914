/*
 * Pairs a view with a model that checks a code string and fetches info, both as raw BaseJson. The
 * view supplies an RxPermissions instance, shows results and errors with a boolean status, and has
 * an onPermissionGranted callback.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface PermissionContract {

    interface PermissionView extends com.jess.arms.mvp.IView {
        RxPermissions requestPermissions();

        void showResult(boolean status, String msg);

        void showError(boolean status, String error);

        void onPermissionGranted();
    }

    interface PermissionModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> checkCode(String code);

        Observable<BaseJson> fetchInfo();
    }
}
