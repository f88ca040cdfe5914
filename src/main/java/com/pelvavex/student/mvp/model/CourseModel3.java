/*
 * Holds the repository manager, Gson and Application for the schedule contract's model and defines
 * no request methods of its own.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ScheduleContract;

import javax.inject.Inject;

@ActivityScope
public class CourseModel3 extends BaseModel implements ScheduleContract.ScheduleModel {

    private Gson gson;
    private Application application;

    @Inject
    public CourseModel3(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. After that both fields are nulled, so the instance should not
        // be reused.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
