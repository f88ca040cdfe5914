/*
 * Fetches the ability assessment for the current class. loadAssessment reads the class id from the
 * user session, passes it to the exam service obtained from the repository manager, and returns
 * that service's stream to the caller. The injected Gson and Application are held only until
 * onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.AssessmentDetailContract;
import com.pelvavex.student.mvp.model.api.service.ExamApi;
import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description  学生学业数据统计分析Model
 */
@ActivityScope
public class AssessmentModel2 extends BaseModel implements AssessmentDetailContract.AssessmentDetailModel {

    private Gson gson;
    private Application application;

    @Inject
    public AssessmentModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<AssementEntity>> loadAssessment() {
        // The class id is read from the session when this method runs, so a change of class needs
        // a fresh call.
        return mRepositoryManager.obtainRetrofitService(ExamApi.class).getAbilityAssessment(UserSession.getInstance().getClassId());
    }
}
