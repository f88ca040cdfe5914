/*
 * Sends user-entered text for the message contract. fetchMessages passes content to MiscApi's
 * submitProblem through the repository manager and returns that Observable, which carries a
 * BaseJson with no typed payload. The injected Gson and Application are dropped in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.MessageContract;
import com.pelvavex.student.mvp.model.api.service.MiscApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QueryModel extends BaseModel implements MessageContract.MessageModel {
    private Gson gson;
    private Application application;

    @Inject
    public QueryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchMessages(String content) {
        return mRepositoryManager.obtainRetrofitService(MiscApi.class).submitProblem(content);
    }
}
