/*
 * Activity-scoped model for the account contract that turns an account and password into a login
 * request. fetchAccount asks the repository manager for the AccountApi Retrofit service and
 * returns that service's login Observable. The constructor stores Gson and Application, and
 * onDestroy releases them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.AccountContract;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements AccountContract.AccountModel
{
    private Gson gson;
    private Application application;
    private String token;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Both arguments go to AccountApi.login unchanged and in the same order. The returned
     * Observable comes straight from Retrofit, so the request is made when it is subscribed, not
     * when this method is called.
     */
    @Override
    public Observable<BaseJson<UserInfo>> fetchAccount(String account, String password) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).login(account, password);
    }

    /**
     * The superclass cleanup runs before Gson and Application are nulled. The instance should be
     * considered finished after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
