/*
 * Serves as the model side of the profile contract and makes no data calls of its own. It keeps
 * the injected Gson and Application and lets go of them in onDestroy after the base teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ProfileContract;

import javax.inject.Inject;

@ActivityScope
public class CacheModel extends BaseModel implements ProfileContract.ProfileModel {
    private Gson gson;
    private Application application;

    @Inject
    public CacheModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base class cleans up before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
