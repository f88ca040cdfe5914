/*
 * Supplies the assessment list for the list contract. It asks the repository manager for the
 * ClassApi Retrofit service and returns that service's getAssessmentList call. The injected Gson
 * and Application are held until onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.AssessmentListContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.AssessmentEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AssessmentModel extends BaseModel implements AssessmentListContract.AssessmentListModel {
    private Gson gson;
    private Application application;

    @Inject
    public AssessmentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base teardown runs first. Then both injected references are nulled so the model no
     * longer holds the Application or Gson once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Only the Observable is built here. The caller starts the request by subscribing and receives
     * the list wrapped in BaseJson.
     */
    @Override
    public Observable<BaseJson<List<AssessmentEntity>>> loadAssessments() {
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getAssessmentList();
    }
}
