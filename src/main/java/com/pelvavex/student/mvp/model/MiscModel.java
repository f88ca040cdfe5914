package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.f;
import com.pelvavex.student.mvp.contract.NoticeDetailContract;

import javax.inject.Inject;

/**
 * Implements NoticeDetailContract.NoticeDetailModel with no request methods of its own.
 */
@com.jess.arms.b.c.a_2
public class MiscModel extends com.jess.arms.e.a_2
        implements NoticeDetailContract.NoticeDetailModel {
    private Gson gson;
    private Application application;

    @Inject
    public MiscModel(f appManager, Gson gson, Application application) {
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
