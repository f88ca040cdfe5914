/*
 * Loads a page of simulation questions. loadSimulation puts the session's fixed count in front of
 * the caller's mode, page and size and sends them through the question service. The injected Gson
 * and Application are released in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.SimulationContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SimulationEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description Simulation MoudleModel
 */
@ActivityScope
public class SimulationModel extends BaseModel implements SimulationContract.SimulationModel {

    private Gson gson;
    private Application application;

    @Inject
    public SimulationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<SimulationEntity>> loadSimulation(int topicMode, int page, int size) {
        // No range check on page or size is done here; the values pass straight through. The fixed
        // count is read from the session on each call, so it reflects the session at request time.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getSimulationList(UserSession.getInstance().getFixedCount(), topicMode, page, size);
    }

}
