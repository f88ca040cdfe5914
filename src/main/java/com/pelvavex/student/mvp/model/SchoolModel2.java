package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.SearchContract;

import javax.inject.Inject;

/**
 * Model for SearchContract.SearchModel. It makes no requests and only holds its injected Gson and
 * Application until onDestroy() releases them.
 */
@com.jess.arms.di.scope.ActivityScope
public class SchoolModel2 extends com.jess.arms.mvp.BaseModel implements SearchContract.SearchModel {
    private Gson gson;
    private Application application;

    @Inject
    public SchoolModel2(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    // Releases the held references.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
