/*
 * Combines a paged user load, which takes a page and a pull-to-refresh flag, with a view that
 * exposes RxPermissions, requests permissions, takes a refresh listener and ends a refresh.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.User;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface PermissionContract2 {

    interface PermissionModel extends com.jess.arms.mvp.IModel {

        /**
         * Returns a plain List of User that is not wrapped in BaseJson.
         */
        Observable<List<User>> loadUsers(int page, boolean pullToRefresh);
    }

    interface PermissionView extends com.jess.arms.mvp.IView {

        RxPermissions provideRxPermissions();

        void requestPermissions();

        void setRefreshListener(com.jess.arms.base.DefaultAdapter refresh);

        void finishRefresh();
    }
}
