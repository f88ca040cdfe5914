/*
 * Holds the repository manager, Gson and Application for the topic contract's model and declares
 * no requests of its own.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.TopicContract;

import javax.inject.Inject;

@ActivityScope
public class FileModel extends BaseModel implements TopicContract.TopicModel {

    private Gson gson;
    private Application application;

    @Inject
    public FileModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Runs base teardown, then drops the Gson and Application references. A model that has
        // been destroyed is not meant to be used again.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
