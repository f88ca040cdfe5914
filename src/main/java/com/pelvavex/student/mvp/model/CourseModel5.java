package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ChatContract;

import javax.inject.Inject;

/**
 * Model for ChatContract.ChatModel. It makes no requests and only holds, then releases, its
 * injected Gson and Application.
 */
@com.jess.arms.di.scope.ActivityScope
public class CourseModel5 extends com.jess.arms.mvp.BaseModel implements ChatContract.ChatModel {

    private Gson gson;
    private Application application;

    @Inject
    public CourseModel5(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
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
