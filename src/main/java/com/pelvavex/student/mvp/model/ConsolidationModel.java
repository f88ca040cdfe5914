/*
 * Implements the consolidation model by returning the ClassApi getConsolidation Observable
 * unchanged. It is built with an IRepositoryManager, a Gson and the Application, and keeps the
 * last two until onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ConsolidationContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ConsolidationEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ConsolidationModel extends com.jess.arms.mvp.BaseModel implements ConsolidationContract.ConsolidationModel {
    private Gson gson;
    private Application application;

    @Inject
    public ConsolidationModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        // repositoryManager goes to BaseModel, not to a field here; loadConsolidation reaches
        // ClassApi through the inherited mRepositoryManager.
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * super.onDestroy() runs first; afterwards gson and application are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * No schedulers, retry or error handling are applied here, so the subscriber chooses the
     * threads and deals with failures.
     */
    @Override
    public Observable<BaseJson<List<ConsolidationEntity>>> loadConsolidation() {
        // ClassApi is resolved through mRepositoryManager on every call.
        return  mRepositoryManager.obtainRetrofitService(ClassApi.class).getConsolidation();
    }
}
