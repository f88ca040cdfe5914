/*
 * Implements the version contract's model. fetchUpdateInfo asks MiscApi for update information,
 * passing the current time, and returns an Observable of the entity itself rather than a BaseJson
 * wrapper. The injected gson and application are cleared in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.VersionContract;
import com.pelvavex.student.mvp.model.api.service.MiscApi;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class UpdateModel extends com.jess.arms.mvp.BaseModel
        implements VersionContract.VersionModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager is passed to BaseModel for use by fetchUpdateInfo.
     */
    @Inject
    public UpdateModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UpdateInfoEntity> fetchUpdateInfo() {
        // System.currentTimeMillis() is read on each call, so the argument differs between calls
        // made in different milliseconds.
        return mRepositoryManager.obtainRetrofitService(MiscApi.class).getUpdateInfo(System.currentTimeMillis());


    }

    /**
     * Clears both fields after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
