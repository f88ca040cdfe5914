/*
 * Fetches the task list of the class whose id UserSession holds, by calling ClassApi.getTaskList
 * through the repository manager inherited from BaseModel. The injected Gson and Application are
 * released in onDestroy after the base class tears down.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.GateContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.GateItemEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class GateModel extends BaseModel implements GateContract.GateModel {
    private Gson gson;
    private Application application;

    @Inject
    public GateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseJson<List<GateItemEntity>>> fetchGateItems() {
        // UserSession is queried at call time, so a class id changed after the model was built is
        // still used by the next request.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getTaskList(UserSession.getInstance().getClassId());
    }
}
