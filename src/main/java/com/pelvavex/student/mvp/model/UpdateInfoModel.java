package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.UpdateContract;
import com.pelvavex.student.mvp.model.api.service.MiscApi;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fetches update info through MiscApi. gson and application are held only until a() clears them.
 */
@com.jess.arms.b.c.a_2
public class UpdateInfoModel extends com.jess.arms.e.a_2 implements UpdateContract.UpdateModel {
    private Gson gson;
    private Application application;

    @Inject
    public UpdateInfoModel(com.jess.arms.d.f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UpdateInfoEntity> fetchUpdateInfo() {
        // The current time in milliseconds is sent on every call, so repeated requests carry
        // different values.
        return a_.a(MiscApi.class).getUpdateInfo(System.currentTimeMillis());
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
