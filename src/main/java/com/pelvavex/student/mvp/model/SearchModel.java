/*
 * Drives a verification-code flow through AccountApi, obtained from BaseModel's repository
 * manager: loadInfo sends the account to checkAuth, loadList asks sendValidateCode to send a code
 * for an account and purpose, and submitCaptcha sends the account, the entered code and the
 * purpose to verifyValidateCode. onDestroy clears the injected Gson and Application after the base
 * teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.CaptchaContract;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends BaseModel implements CaptchaContract.CaptchaModel {
    private Gson gson;
    private Application application;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseJson> loadInfo(String account) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).checkAuth(account);
    }

    @Override
    public Observable<BaseJson> loadList(String account, int purpose) {
        // The purpose value is passed unchanged, the same way submitCaptcha passes it, so the
        // presenter supplies it to both calls.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).sendValidateCode(account, purpose);
    }

    @Override
    public Observable<BaseJson> submitCaptcha(String account, String code, int purpose) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).verifyValidateCode(account, code, purpose);
    }
}
