package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.HelpContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class FeedbackModel2 extends com.jess.arms.mvp.BaseModel
        implements HelpContract.HelpModel {

    private Gson gson;
    private Application application;

    @Inject
    public FeedbackModel2(com.jess.arms.integration.IRepositoryManager repositoryManager,
                          Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * super.onDestroy() runs first. Once it returns, gson and application are null for the rest of this
     * object's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
