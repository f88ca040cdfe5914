package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.CartContract;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class VersionModel extends com.jess.arms.e.a_2
        implements CartContract.CartModel {

    private Gson gson;
    private Application application;

    @Inject
    public VersionModel(com.jess.arms.d.f repositoryManager,
                        Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs super.a() before clearing the fields. Afterwards gson and application are null, and any
     * later use of them here would see null.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

}
