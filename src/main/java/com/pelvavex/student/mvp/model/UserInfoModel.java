/*
 * Sends edited profile data to the server: updateBaseInfo serializes the given base-info bean to
 * JSON, wraps it in an OkHttp request body and posts it through UserApi.createMember, using the
 * service from BaseModel's repository manager. The injected Gson and Application are held until
 * onDestroy clears them after the base teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ProfileEditContract;
import com.pelvavex.student.mvp.model.api.service.UserApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class UserInfoModel extends BaseModel implements ProfileEditContract.ProfileEditModel {

    private Gson gson;
    private Application application;

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson> updateBaseInfo(UserInfo.BaseInfoBean baseInfoBean) {

        // A new Gson with default settings is built here and shadows the injected field, so
        // adapters configured on the injected instance do not shape this body.
        Gson gson = new Gson();
        String json = gson.toJson(baseInfoBean);
        // The media type marks the body as UTF-8 JSON; a null bean serializes to the text null and
        // is still sent.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mRepositoryManager.obtainRetrofitService(UserApi.class).createMember(body);
    }
}
