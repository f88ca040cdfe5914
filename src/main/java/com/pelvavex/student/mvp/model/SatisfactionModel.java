/*
 * Submits a course satisfaction form. submitSatisfaction turns the entity into a JSON string,
 * wraps it as a UTF-8 JSON request body and posts it through the class service. The injected Gson
 * and Application are kept until onDestroy nulls them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.SatisfactionContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SatisfactionEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 课程满意度
 */
@ActivityScope
public class SatisfactionModel extends BaseModel implements SatisfactionContract.SatisfactionModel {

    private Gson gson;
    private Application application;

    @Inject
    public SatisfactionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson> submitSatisfaction(SatisfactionEntity submitData) {
        // Gson writes a null argument as the text null, so no null check is done before sending.
        String json = new Gson().toJson(submitData);
        // The media type sets the request's Content-Type. Its charset makes the JSON string go out
        // UTF-8 encoded, so non-ASCII text keeps its characters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).submitAssess(body);
    }
}
