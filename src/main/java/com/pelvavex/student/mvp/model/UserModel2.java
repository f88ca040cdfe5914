/*
 * Activity-scoped model for the login contract that covers both signing in and changing a
 * password. Each method fetches the AccountApi Retrofit service from the repository manager and
 * returns the Observable of the matching call. The constructor stores Gson and Application, and
 * onDestroy nulls them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.LoginContract2;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UserModel2 extends BaseModel implements LoginContract2.LoginModel {

    private Gson gson;
    private Application application;

    @Inject
    public UserModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The account and password are forwarded unchanged to AccountApi.login. The request goes out
     * when the returned Observable is subscribed.
     */
    @Override
    public Observable<BaseJson<UserInfo>> login(String account, String password) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).login(account, password);
    }

    /**
     * The three values are passed to resetPassword in the same order they arrive: userId, account,
     * newPwd. The result is an untyped BaseJson, with no payload type enforced here.
     */
    @Override
    public Observable<BaseJson> changePassword(String userId, String account, String newPwd) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).resetPassword(userId, account, newPwd);
    }

    /**
     * Base teardown runs before Gson and Application are cleared. The instance should not be used
     * after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
