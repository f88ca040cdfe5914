/*
 * Serves as the model side of the web contract without any request methods. It stores the injected
 * Gson and Application and drops both in onDestroy once the base class has torn down.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.WebContract;

@ActivityScope
public class CommonModel extends BaseModel implements WebContract.WebModel {
    private Gson gson;
    private Application application;

    @Inject
    public CommonModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown comes first, then the two references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
