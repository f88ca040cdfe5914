/*
 * Activity-scoped model for the score contract. It holds the repository manager, Gson and
 * Application handed to its injected constructor, and it releases Gson and Application on destroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ScoreContract;

import javax.inject.Inject;

@ActivityScope
public class SchoolModel extends BaseModel implements ScoreContract.ScoreModel
{
    private Gson gson;
    private Application application;

    @Inject
    public SchoolModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls the base cleanup first, then nulls both fields. Later use of the instance would find
     * them null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
