/*
 * Activity-scoped model that submits test answers. loadReportCard wraps the answers string in a
 * JSON request body. It then posts that body, with the duration and id, to one of two ExerciseApi
 * endpoints, chosen by level, through the Retrofit service from the repository manager. The
 * constructor keeps Gson and Application, and onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ReportCardContract;
import com.pelvavex.student.mvp.model.api.service.ExerciseApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class UploadModel extends BaseModel implements ReportCardContract.ReportCardModel
{
    private Gson gson;
    private Application application;

    @Inject
    public UploadModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Note that id comes first in this method's parameters but second in both API calls. The
     * arguments are forwarded as (duration, id, body).
     */
    @Override
    public Observable<BaseJson> loadReportCard(long id, int duration, String answers, int level) {
        // The answers string is sent as-is, with a UTF-8 JSON content type. It is not serialised
        // again here, so the caller must pass text that is already JSON.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, answers);

        // Only a level of exactly 10 selects postStepTest, and every other level uses
        // postTestAnswer. For example, level 10 gives postStepTest(duration, id, body), while
        // level 3 gives postTestAnswer(duration, id, body).
        return 10 == level ? mRepositoryManager.obtainRetrofitService(ExerciseApi.class).postStepTest(duration, id, body)
                : mRepositoryManager.obtainRetrofitService(ExerciseApi.class).postTestAnswer(duration, id, body);
    }
}
