/*
 * Loads a list of ErrorEntity items from the question service for its presenter. It returns the
 * Retrofit observable without subscribing to it, transforming it or caching it. Gson and
 * Application are injected and held until onDestroy() clears them after the base cleanup.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ErrorContract2;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ErrorModel2 extends com.jess.arms.mvp.BaseModel
        implements ErrorContract2.ErrorModel {

    private Gson gson;
    private Application application;

    /**
     * Dagger calls this through its generated factory. The repository manager goes to the base
     * class, which exposes it as mRepositoryManager for loadErrors().
     */
    @Inject
    public ErrorModel2(com.jess.arms.integration.IRepositoryManager repositoryManager,
                       Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取错误试题列表
     */
    @Override
    public Observable<BaseJson<List<ErrorEntity>>> loadErrors() {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getErrorQuestions();
    }

    /**
     * super.onDestroy() is called before the fields are cleared. Afterwards both are null, so any later
     * use here must not touch gson or application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
