/*
 * Implements the update model with one request through MiscApi. It returns an Observable of the
 * bare UpdateInfoEntity, not one wrapped in BaseJson.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.UpdateContract;
import com.pelvavex.student.mvp.model.api.service.MiscApi;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fetches update info through MiscApi. gson and application are held only until onDestroy() clears them.
 */
@com.jess.arms.di.scope.ActivityScope
public class UpdateInfoModel extends com.jess.arms.mvp.BaseModel implements UpdateContract.UpdateModel {
    private Gson gson;
    private Application application;

    @Inject
    public UpdateInfoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        // repositoryManager goes to BaseModel; fetchUpdateInfo reaches MiscApi through the
        // inherited mRepositoryManager.
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UpdateInfoEntity> fetchUpdateInfo() {
        // The argument is the current time in milliseconds, so two calls made at least a
        // millisecond apart send different values.
        return mRepositoryManager.obtainRetrofitService(MiscApi.class).getUpdateInfo(System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
