/*
 * Activity-scoped model for the message-detail contract that adds no requests of its own; it keeps
 * the repository manager through BaseModel and holds the injected Gson and Application until
 * onDestroy clears them after the base teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.MessageDetailContract;

import javax.inject.Inject;

@ActivityScope
public class CommonModel2 extends BaseModel implements MessageDetailContract.MessageDetailModel {
    private Gson gson;
    private Application application;

    @Inject
    public CommonModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
