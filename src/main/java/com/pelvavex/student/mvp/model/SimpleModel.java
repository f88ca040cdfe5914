/*
 * Serves as the model side of the empty contract with no request methods. It holds the injected
 * Gson and Application and releases them in onDestroy once the base teardown has run.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.EmptyContract;

import javax.inject.Inject;

@ActivityScope
public class SimpleModel extends BaseModel implements EmptyContract.EmptyModel {
    private Gson gson;
    private Application application;

    @Inject
    public SimpleModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then both references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
