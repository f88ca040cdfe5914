/*
 * Maps exercise requests onto Retrofit calls. requestExerciseDetail chooses one ExerciseApi
 * endpoint from the fields of an ExerciseParamEntity. requestExercisePage and the collection
 * methods wrap JSON text into request bodies for ExerciseApi or QuestionApi, and requestExercises
 * issues a deleteError call. Every method only builds and returns an Observable from a service
 * obtained through the repository manager, so nothing is sent until the caller subscribes. The
 * injected Gson and Application are released in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.model.api.service.ExerciseApi;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectParamsEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

@ActivityScope
public class ExerciseModel extends BaseModel implements AppConstants, ExerciseContract.ExerciseModel {
    private Gson gson;
    private Application application;

    @Inject
    public ExerciseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * entity must be non-null because its fields are read directly. exerciseType is checked first,
     * in the order 3, 4, 5, 2, and only when none match does questionType decide, in the order 1,
     * 2, 3, 6, 4, 5, with getQuestion(qt) as the fallback. For example, exerciseType 2 with
     * questionType 5 calls getOtherSample(qid) and ignores questionType, while exerciseType 0 with
     * questionType 3 reaches getQuestionRecord(sid, 1).
     */
    @Override
    public Observable<Response<BaseJson<ExerciseEntity>>> requestExerciseDetail(ExerciseParamEntity entity) {
        Observable<Response<BaseJson<ExerciseEntity>>> observable;

        /* 先按 exerciseType 选择接口，都不匹配时再按 questionType */
        if (entity.exerciseType == 3) {
            // exerciseType 3 passes the entity's own type through, making the same call that
            // questionType 4 makes.
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getQuestionRecord(entity.sid, entity.type);
        } else if (entity.exerciseType == 4){
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getErrorQuestion(entity.qt);
        } else if (entity.exerciseType == 5) {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getCollectionQuestions(entity.qt);
        }else if (entity.exerciseType == 2){
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getOtherSample(entity.qid);
        }else if (entity.questionType == 1) {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getDailyQuestion();
        }else if (entity.questionType == 2) {
            // questionTypes 2, 3 and 6 reuse getQuestionRecord with a fixed second argument of 0,
            // 1 and 2 respectively.
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getQuestionRecord(entity.sid, 0);
        } else if (entity.questionType == 3) {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getQuestionRecord(entity.sid, 1);
        } else if (entity.questionType == 6) {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getQuestionRecord(entity.sid, 2);
        }else if (entity.questionType == 4) {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getQuestionRecord(entity.sid, entity.type);
        } else if (entity.questionType == 5) {
            // questionType 5 is the only branch that sends examType, together with sid.
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getTestSet(entity.sid, entity.examType);
        }else {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    getQuestion(entity.qt);
        }

        return observable;
    }

    @Override
    public Observable<BaseJson> requestExercisePage(long sid, int step, String answerJson, int questionType) {
        // answerJson is sent verbatim as a JSON body; it is neither parsed nor checked here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), answerJson);
        Observable<BaseJson> observable;

        // Only questionType 10 goes to postStepTest. Every other value posts to postTestAnswer
        // with the same step, sid and body.
        if (10 == questionType) {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    postStepTest(step, sid, requestBody);
        } else {
            observable = mRepositoryManager.
                    obtainRetrofitService(ExerciseApi.class).
                    postTestAnswer(step, sid, requestBody);
        }

        return observable;
    }

    @Override
    public Observable<BaseJson> submitCollect(CollectParamsEntity entity, boolean isAdd) {
        Observable<BaseJson> observable;
        if (isAdd) {
            String requestJson = new Gson().toJson(entity);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
            observable = mRepositoryManager.obtainRetrofitService(QuestionApi.class).addCollection(requestBody);
        } else {
            observable = mRepositoryManager.obtainRetrofitService(QuestionApi.class).deleteCollection(entity.collect_id);
        }
        return observable;
    }

    @Override
    public Observable<BaseJson> requestExercises(long sid) {
        // Only sid is used; it is passed to QuestionApi's deleteError and that call is returned.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).deleteError(sid);
    }

    @Override
    public Observable<BaseJson<List<Long>>> requestExercisesByIds(List<Long> qids) {
        String requestJson = new Gson().toJson(qids);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getCollectionStatus(requestBody);
    }
}
