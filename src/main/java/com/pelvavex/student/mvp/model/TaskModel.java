/*
 * Activity-scoped model for the review contract that defines no requests; it keeps the repository
 * manager through BaseModel and holds the injected Gson and Application until onDestroy clears
 * them after the base teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ReviewContract;

import javax.inject.Inject;

@ActivityScope
public class TaskModel extends BaseModel implements ReviewContract.ReviewModel {
    private Gson gson;
    private Application application;

    @Inject
    public TaskModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
