package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.f;
import com.pelvavex.student.mvp.contract.ErrorContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class ErrorModel extends com.jess.arms.e.a_2
        implements ErrorContract.ErrorModel {
    private Gson gson;
    private Application application;

    @Inject
    public ErrorModel(f appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Takes no arguments. This side adds no class or user id to the request.
     */
    @Override
    public Observable<BaseJson<List<ErrorEntity>>> fetchErrors() {
        return a_.a(QuestionApi.class).getErrorQuestions();
    }

    /**
     * super.a() runs before the fields are cleared. Both are null afterwards.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
