package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.f;
import com.pelvavex.student.mvp.contract.VersionContract;
import com.pelvavex.student.mvp.model.api.service.MiscApi;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class UpdateModel extends com.jess.arms.e.a_2
        implements VersionContract.VersionModel {
    private Gson gson;
    private Application application;

    @Inject
    public UpdateModel(f appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UpdateInfoEntity> fetchUpdateInfo() {
        // The current time in milliseconds is sent, so successive calls carry different arguments.
        // Unlike the other models, the result is not wrapped in BaseJson.
        return a_.a(MiscApi.class).getUpdateInfo(System.currentTimeMillis());


    }

    /**
     * Clears both fields after super.a().
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
