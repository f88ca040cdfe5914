/*
 * Fetches special training data through the class service with no parameters, so nothing from the
 * caller or the session shapes the request. Gson and Application are held for the model's lifetime
 * and nulled in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.SpecialTrainingContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SpecialTrainingEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description SpecialTraining MoudleModel
 */
@ActivityScope
public class SpecialTrainingModel extends BaseModel implements SpecialTrainingContract.SpecialTrainingModel {

    private Gson gson;
    private Application application;

    @Inject
    public SpecialTrainingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<SpecialTrainingEntity>> loadSpecialTraining() {
        // Each call obtains the class service from the repository manager and returns its stream
        // directly. This model adds no caching or mapping.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getSpecialTraining();
    }

}
