/*
 * Pairs a view that shows an UpdateInfoEntity with a model that emits that entity directly, not
 * wrapped in a BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observable;

public interface UpdateContract {

    interface UpdateView extends com.jess.arms.mvp.IView {
        void showUpdateInfo(UpdateInfoEntity data);
    }

    interface UpdateModel extends com.jess.arms.mvp.IModel {
        Observable<UpdateInfoEntity> fetchUpdateInfo();
    }
}
