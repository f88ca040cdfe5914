package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.NoticeListContract;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class SettingsModel3 extends com.jess.arms.e.a_2
        implements NoticeListContract.NoticeListModel {

    private Gson gson;
    private Application application;

    @Inject
    public SettingsModel3(com.jess.arms.d.f repositoryManager,
                          Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * super.a() runs while gson and application are still set. Afterwards both fields are null, so
     * nothing in this object may use them again.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

}
