/*
 * Implements the sign contract's model without making any request; it only stores the injected
 * gson and application until onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.SignContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ReviewModel extends com.jess.arms.mvp.BaseModel
        implements SignContract.SignModel {
    private Gson gson;
    private Application application;

    /**
     * Gives the repository manager to BaseModel and keeps the other two arguments in fields.
     */
    @Inject
    public ReviewModel(IRepositoryManager appManager, Gson gson, Application application) {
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
