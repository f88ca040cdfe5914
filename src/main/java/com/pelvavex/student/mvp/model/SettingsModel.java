package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.NoticeContract;

import javax.inject.Inject;

/**
 * Implements NoticeContract.NoticeModel with no request methods of its own. onDestroy() calls super.onDestroy()
 * and then releases gson and application.
 */
@com.jess.arms.di.scope.ActivityScope
public class SettingsModel extends com.jess.arms.mvp.BaseModel implements NoticeContract.NoticeModel {
    private Gson gson;
    private Application application;

    @Inject
    public SettingsModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
