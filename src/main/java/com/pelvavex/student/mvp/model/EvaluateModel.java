/*
 * Turns evaluation requests into ClassApi calls. loadEvaluateQuestions forwards the id to
 * getEvaluateQuestions, and submitEvaluateAnswer first converts the answer entity into a JSON
 * request body for submitEvaluation.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.EvaluateContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.EvaluateAnswerEntity;
import com.pelvavex.student.mvp.model.entity.EvaluateQuestionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads evaluation questions and submits answers through ClassApi. gson and application are held
 * only until onDestroy() clears them.
 */
@com.jess.arms.di.scope.ActivityScope
public class EvaluateModel extends com.jess.arms.mvp.BaseModel implements EvaluateContract.EvaluateModel {
    private Gson gson;
    private Application application;

    @Inject
    public EvaluateModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<EvaluateQuestionEntity>>> loadEvaluateQuestions(int id) {
        // id is forwarded without checks, so 0 or a negative value reaches the service as it is.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getEvaluateQuestions(id);
    }

    @Override
    public Observable<BaseJson> submitEvaluateAnswer(EvaluateAnswerEntity entity) {
        // A new Gson with default settings does the serialization instead of the injected gson
        // field, so settings on the injected instance do not affect this body. A null entity
        // becomes the text null.
        String jsonString = new Gson().toJson(entity);
        // The content type declares UTF-8, and RequestBody.create encodes jsonString in that
        // charset.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).submitEvaluation(body);
    }
}
