/*
 * Implements the login contract's model with two AccountApi calls made through the repository
 * manager. login sends a register request, and fetchUserInfo sends a login request that returns
 * UserInfo wrapped in BaseJson. The injected gson and application are held until onDestroy nulls
 * them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.LoginContract;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class UserModel extends com.jess.arms.mvp.BaseModel
        implements LoginContract.LoginModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager is handed to BaseModel, and both request methods reach AccountApi
     * through it.
     */
    @Inject
    public UserModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;

    }

    /**
     * super.onDestroy() runs before the fields are cleared. Both are null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<BaseJson> login(String username, String code) {
        // The request sent is register. code fills both the second and third arguments, and the
        // last argument is always the literal 3.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).register(username, code, code, 3);
    }

    @Override
    public Observable<BaseJson<UserInfo>> fetchUserInfo(String username, String code) {
        // The request sent is AccountApi.login, with username and code passed unchanged and no
        // empty or null check here.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).login(username, code);
    }
}
