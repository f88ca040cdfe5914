/*
 * Implements the password contract's model with one request. sendCode forwards its string to
 * UserApi's updateUserName call and returns that Observable. The injected gson and application are
 * stored only until onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.PasswordContract;
import com.pelvavex.student.mvp.model.api.service.UserApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class DetailModel extends com.jess.arms.mvp.BaseModel
        implements PasswordContract.PasswordModel {
    private Gson gson;
    private Application application;

    /**
     * Hands the repository manager to BaseModel for use by sendCode.
     */
    @Inject
    public DetailModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears both fields after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The request actually sent is updateUserName, with name passed unchanged; null or empty
     * strings are not filtered here.
     */
    @Override
    public Observable<BaseJson> sendCode(String name) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateUserName(name);
    }
}
