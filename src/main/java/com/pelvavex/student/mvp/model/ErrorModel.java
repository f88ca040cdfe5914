/*
 * Implements the error contract's model. fetchErrors asks QuestionApi for the error question list
 * through the repository manager and hands back the Observable. The injected gson and application
 * are kept only until onDestroy nulls them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.ErrorContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ErrorModel extends com.jess.arms.mvp.BaseModel
        implements ErrorContract.ErrorModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager is passed to BaseModel, which is where fetchErrors gets its service
     * from.
     */
    @Inject
    public ErrorModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<List<ErrorEntity>>> fetchErrors() {
        // Takes no parameters, so the request carries no user or class id from this side; the
        // result arrives as a list wrapped in BaseJson.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getErrorQuestions();
    }

    /**
     * super.onDestroy() runs before the fields are cleared. Both are null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
