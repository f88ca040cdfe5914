/*
 * Fetches a test bulletin for a given id. requestBulletin hands sid to ExerciseApi's
 * getTestBulletin via the repository manager and returns the Observable for the caller to
 * subscribe to. The injected Gson and Application are released in onDestroy after the base
 * teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;
import com.pelvavex.student.mvp.model.api.service.ExerciseApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExerciseBulletinEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ExerciseBulletinModel extends BaseModel implements ExerciseBulletinContract.ExerciseBulletinModel {
    private Gson gson;
    private Application application;

    @Inject
    public ExerciseBulletinModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base class cleans up before both references are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<ExerciseBulletinEntity>> requestBulletin(long sid) {
        return mRepositoryManager.obtainRetrofitService(ExerciseApi.class).getTestBulletin(sid);
    }
}
