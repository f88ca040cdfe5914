/*
 * Implements the notice-detail contract's model without making any request itself; it only holds
 * the injected gson and application until onDestroy nulls them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.NoticeDetailContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class MiscModel extends com.jess.arms.mvp.BaseModel
        implements NoticeDetailContract.NoticeDetailModel {
    private Gson gson;
    private Application application;

    /**
     * Passes the repository manager to BaseModel and keeps the other two arguments in fields.
     */
    @Inject
    public MiscModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears both fields after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
