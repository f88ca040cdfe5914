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

/**
 * Model for CollectionContract. It loads the user's collected questions from QuestionApi.
 */
@com.jess.arms.b.c.a_2
public class CollectionModel2 extends com.jess.arms.e.a_2 implements CollectionContract.CollectionModel {

    private Gson gson;
    private Application application;

    @Inject
    public CollectionModel2(com.jess.arms.d.f appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<List<CollectionEntity>>> loadCollections() {
        // The request takes no arguments, so every call returns the same list.
        return a_.a(QuestionApi.class).getCollections();
    }

    // Releases the held references.
    @Override
    public void a() {
        // After this call, gson and application are null and must not be read.
        super.a();
        this.gson = null;
        this.application = null;
    }

}
