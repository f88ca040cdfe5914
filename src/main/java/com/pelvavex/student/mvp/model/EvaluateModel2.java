/*
 * Fetches evaluation details for a given id. requestEvaluates passes cid straight to ClassApi's
 * getEvaluateDetails through the repository manager and returns the resulting Observable. The
 * injected Gson and Application are released in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.EvaluateContract2;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.EvaluateEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class EvaluateModel2 extends BaseModel implements EvaluateContract2.EvaluateModel {
    private Gson gson;
    private Application application;

    @Inject
    public EvaluateModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base teardown runs before the fields are nulled, so the model stops holding the
     * Application after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<EvaluateEntity>>> requestEvaluates(long cid) {
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getEvaluateDetails(cid);
    }
}
