/*
 * Holds the repository manager, Gson and Application for the class-list contract's model and adds
 * no request methods of its own.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ClassListContract;

import javax.inject.Inject;

/**
 * @Description 班级列表MoudleModel
 */
@ActivityScope
public class ExamModel extends BaseModel implements ClassListContract.ClassListModel {

    private Gson gson;
    private Application application;

    @Inject
    public ExamModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The superclass is torn down before the fields are cleared. Afterwards Gson and
        // Application are null and the model must not be used again.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
