package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.SearchContract;

import javax.inject.Inject;

/**
 * Model for SearchContract.SearchModel. It makes no requests and only holds its injected Gson and
 * Application until a() releases them.
 */
@com.jess.arms.b.c.a_2
public class SchoolModel2 extends com.jess.arms.e.a_2 implements SearchContract.SearchModel {
    private Gson gson;
    private Application application;

    @Inject
    public SchoolModel2(com.jess.arms.d.f appManager, Gson gson, Application application) {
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
}
