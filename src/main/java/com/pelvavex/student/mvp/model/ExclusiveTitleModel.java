/*
 * Loads the list of exclusive categories for the exclusive-title contract. requestExclusiveTitles
 * obtains the ClassApi service from the repository manager and returns its getExclusiveCategories
 * call unchanged. The injected Gson and Application are only held until onDestroy releases them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ExclusiveTitleModel extends BaseModel implements ExclusiveTitleContract.ExclusiveTitleModel {
    private Gson gson;
    private Application application;

    @Inject
    public ExclusiveTitleModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown comes first. The two injected references are then cleared so they are
        // not held past destruction.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<ExclusiveTitleEntity>>> requestExclusiveTitles() {
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getExclusiveCategories();
    }
}
