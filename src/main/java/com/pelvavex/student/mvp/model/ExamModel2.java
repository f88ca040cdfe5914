/*
 * Gives its presenter the recommended exam tree for one category. The result is a CacheCall from
 * the question service rather than an Observable, so the caller decides when and how the request
 * runs. Gson and Application are held only until onDestroy().
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.HomeExamContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ExamModel2 extends com.jess.arms.mvp.BaseModel
        implements HomeExamContract.HomeExamModel {

    private Gson gson;
    private Application application;

    @Inject
    public ExamModel2(com.jess.arms.integration.IRepositoryManager repositoryManager,
                      Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public com.jess.arms.http.CacheCall<BaseJson<List<HomeExamEntity>>> loadHomeExams(int catId) {
        // catId is passed through without a range check, so any int, including zero or a negative
        // value, reaches the service.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getRecommendTree(catId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
