package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.NoticeListContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SettingsModel3 extends com.jess.arms.mvp.BaseModel
        implements NoticeListContract.NoticeListModel {

    private Gson gson;
    private Application application;

    @Inject
    public SettingsModel3(com.jess.arms.integration.IRepositoryManager repositoryManager,
                          Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * super.onDestroy() runs while gson and application are still set. Afterwards both fields are null, so
     * nothing in this object may use them again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
