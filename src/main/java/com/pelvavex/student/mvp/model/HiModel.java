/*
 * Provides the default hi content by returning the CacheCall from ClassApi.getHiDefault, the same
 * service call ClassRoomModel.fetchHiInfo makes. The service comes from the repository manager
 * held by BaseModel, and onDestroy clears the injected Gson and Application after the base
 * teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.CacheCall;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.HiContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HiEntity;

import javax.inject.Inject;

@ActivityScope
public class HiModel extends BaseModel implements HiContract.HiModel {
    private Gson gson;
    private Application application;

    @Inject
    public HiModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public CacheCall<BaseJson<HiEntity>> fetchHi() {
        // The CacheCall is returned as is; running it and handling its result are left to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getHiDefault();
    }
}
