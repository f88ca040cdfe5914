package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.f;
import com.pelvavex.student.mvp.contract.PasswordContract;
import com.pelvavex.student.mvp.model.api.service.UserApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class DetailModel extends com.jess.arms.e.a_2
        implements PasswordContract.PasswordModel {
    private Gson gson;
    private Application application;

    @Inject
    public DetailModel(f appManager, Gson gson, Application application) {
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

    /**
     * Forwards name unchanged to UserApi.updateUserName. No other value is added here.
     */
    @Override
    public Observable<BaseJson> sendCode(String name) {
        return a_.a(UserApi.class).updateUserName(name);
    }
}
