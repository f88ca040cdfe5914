package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.CollectionDetailContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fetches collection details through QuestionApi. The response is returned as is, with no caching
 * or transformation.
 */
@com.jess.arms.b.c.a_2
public class CollectionModel extends com.jess.arms.e.a_2 implements CollectionDetailContract.CollectionDetailModel {
    private Gson gson;
    private Application application;

    @Inject
    public CollectionModel(com.jess.arms.d.f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * super.a() runs first; afterwards gson and application are null.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<CollectionEntity>>> loadCollectionDetails() {
        // QuestionApi is resolved through a_ on every call.
        return a_.a(QuestionApi.class).getCollections();
    }
}
