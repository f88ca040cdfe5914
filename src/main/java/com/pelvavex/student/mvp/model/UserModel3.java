/*
 * Sends account requests to the account service. Registration, login and password reset each map
 * their arguments straight onto one service call and return its stream. Gson and Application are
 * nulled in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.AccountContract2;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description 登录注册
 */
@ActivityScope
public class UserModel3 extends BaseModel implements AccountContract2.AccountModel {

    private Gson gson;
    private Application application;
    private String token;


    @Inject
    public UserModel3(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> register(String tel, String code, String password) {
        // Registration goes through the service's signIn method, with tel, code and password in
        // that order.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).signIn(tel,code,password);
    }

    @Override
    public Observable<BaseJson<UserInfo>> login(String username, String password) {
        // Returns the user info wrapped in BaseJson. No session state is written here, so any
        // storing of the logged-in user happens outside this model.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).login(username, password);
    }

    @Override
    public Observable<BaseJson> resetPassword(String tel, String newPassWord, String verifyCode) {
        // tel, newPassWord and verifyCode reach the service in the order received, without local
        // validation.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).resetPassword(tel, newPassWord, verifyCode);
    }


}
