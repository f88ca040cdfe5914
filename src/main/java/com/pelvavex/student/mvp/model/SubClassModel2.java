package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.SubClassContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model for SubClassContract. It loads the home class list from ClassApi.
 */
@com.jess.arms.b.c.a_2
public class SubClassModel2 extends com.jess.arms.e.a_2 implements SubClassContract.SubClassModel {
    private Gson gson;
    private Application application;

    @Inject
    public SubClassModel2(com.jess.arms.d.f appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    // Releases the held references.
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<SubClassEntity>>> loadSubClasses() {

        // The request takes no arguments, so every call asks for the same list.
        return a_.a(ClassApi.class).getHomeClasses();
    }
}
