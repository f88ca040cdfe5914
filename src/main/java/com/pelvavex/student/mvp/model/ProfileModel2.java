package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ChapterContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ProfileModel2 extends com.jess.arms.mvp.BaseModel
        implements ChapterContract.ChapterModel {

    private Gson gson;
    private Application application;

    @Inject
    public ProfileModel2(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls super.onDestroy() before the fields are cleared. Once it returns, gson and application are
     * null for the rest of this object's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
