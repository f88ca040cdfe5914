package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.CartContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class VersionModel extends com.jess.arms.mvp.BaseModel
        implements CartContract.CartModel {

    private Gson gson;
    private Application application;

    @Inject
    public VersionModel(com.jess.arms.integration.IRepositoryManager repositoryManager,
                        Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs super.onDestroy() before clearing the fields. Afterwards gson and application are null, and any
     * later use of them here would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
