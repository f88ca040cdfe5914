/*
 * Pages through hi messages by forwarding its three integer arguments unchanged, in the same
 * order, to ClassApi.getHiMessages, using the service obtained from the repository manager in
 * BaseModel. onDestroy lets go of the injected Gson and Application after the base teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.HiMessageContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HiMessageModel extends BaseModel implements HiMessageContract.HiMessageModel {
    private Gson gson;
    private Application application;

    @Inject
    public HiMessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseJson<List<HiMessageEntity>>> fetchMessages(int page, int size, int page1) {
        // No range checks are made here, so whatever page and size values the presenter passes
        // reach the request as they are.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getHiMessages(page, size, page1);
    }
}
