/*
 * Declares the same UpdateInfoEntity fetch as UpdateContract. Its view also shows an int progress,
 * and the entity is emitted directly, not inside a BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observable;

public interface VersionContract {
    interface VersionView extends com.jess.arms.mvp.IView {
        void showUpdateInfo(UpdateInfoEntity data);

        void showProgress(int progress);
    }

    interface VersionModel extends com.jess.arms.mvp.IModel {
        Observable<UpdateInfoEntity> fetchUpdateInfo();
    }
}
