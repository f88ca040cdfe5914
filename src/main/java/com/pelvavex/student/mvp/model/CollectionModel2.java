/*
 * Loads the user's collections. loadCollections obtains the QuestionApi Retrofit service from the
 * repository manager and returns its getCollections Observable, and onDestroy releases the
 * injected Gson and Application after the superclass cleanup.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.CollectionContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class CollectionModel2 extends com.jess.arms.mvp.BaseModel implements CollectionContract.CollectionModel {

    private Gson gson;
    private Application application;

    @Inject
    public CollectionModel2(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        // Handing appManager to the superclass gives loadCollections its mRepositoryManager.
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<List<CollectionEntity>>> loadCollections() {
        // Takes no parameters. The Observable from getCollections is returned with no mapping or
        // error handling added here.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getCollections();
    }

    // Releases the held references.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
