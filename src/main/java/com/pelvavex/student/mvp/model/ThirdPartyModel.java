/*
 * Groups profile-related account requests on the user and account services. These cover sending
 * and verifying validation codes for a phone, updating a text field, and binding a third-party
 * account. Every method fetches its service from the repository manager and returns the resulting
 * stream without transforming it. Gson and Application are only held, then released in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ProfileContract2;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.api.service.UserApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ThirdEntity;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description 登录注册
 */
@ActivityScope
public class ThirdPartyModel extends BaseModel implements ProfileContract2.ProfileModel {

    private Gson gson;
    private Application application;

    @Inject
    public ThirdPartyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson> updateText(String textKey, String textValue) {
        // textKey and textValue are forwarded, in that order, as the two arguments of the user
        // service's updateTel.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateTel(textKey, textValue);
    }

    @Override
    public Observable<BaseJson> updateNumber(String phone, int type) {
        // Only the phone and type are sent here. Checking the code the user receives is a separate
        // call, updateNumberByKey.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).sendValidateCode(phone, type);
    }

    @Override
    public Observable<BaseJson> updateNumberByKey(String tel, String verifyCode, int type) {
        // tel, verifyCode and type pass through unchanged to the account service's code check.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).verifyValidateCode(tel, verifyCode, type);
    }

    @Override
    public Observable<BaseJson<UserInfo>> bindThirdParty(String tel, String newPassWord, ThirdEntity thirdEntity) {
        // thirdEntity must be non-null, because its openId field is read directly. The fourth
        // argument is always the empty string, while tel and newPassWord pass through as given.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).bindThirdPart(tel, newPassWord, thirdEntity.openId, "");
    }
}
