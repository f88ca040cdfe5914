/*
 * Loads the sub-class list. loadSubClasses obtains ClassApi from the repository manager and
 * returns its getHomeClasses Observable, and onDestroy releases the injected Gson and Application
 * after the superclass cleanup.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.SubClassContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SubClassModel2 extends com.jess.arms.mvp.BaseModel implements SubClassContract.SubClassModel {
    private Gson gson;
    private Application application;

    @Inject
    public SubClassModel2(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        // Passing appManager to the superclass supplies the mRepositoryManager that loadSubClasses
        // reads.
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

    @Override
    public Observable<BaseJson<List<SubClassEntity>>> loadSubClasses() {

        // Takes no parameters. The Observable is returned without mapping or error handling, so
        // failures reach the subscriber unchanged.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getHomeClasses();
    }
}
