package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.f;
import com.pelvavex.student.mvp.contract.SignContract;

import javax.inject.Inject;

/**
 * Implements SignContract.SignModel with no request methods of its own.
 */
@com.jess.arms.b.c.a_2
public class ReviewModel extends com.jess.arms.e.a_2
        implements SignContract.SignModel {
    private Gson gson;
    private Application application;

    @Inject
    public ReviewModel(f appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears both fields after super.a().
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
