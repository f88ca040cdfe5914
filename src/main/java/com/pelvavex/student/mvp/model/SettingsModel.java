package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.NoticeContract;

import javax.inject.Inject;

/**
 * Implements NoticeContract.NoticeModel with no request methods of its own. a() calls super.a()
 * and then releases gson and application.
 */
@com.jess.arms.b.c.a_2
public class SettingsModel extends com.jess.arms.e.a_2 implements NoticeContract.NoticeModel {
    private Gson gson;
    private Application application;

    @Inject
    public SettingsModel(com.jess.arms.d.f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
