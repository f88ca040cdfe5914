/*
 * Turns a UserInfo.BaseInfoBean into a JSON request body and passes it to the createMember call of
 * the UserApi Retrofit service, returning that call's Observable. onDestroy runs the superclass
 * cleanup and then drops the held Gson and Application.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.UserInfoContract;
import com.pelvavex.student.mvp.model.api.service.UserApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@com.jess.arms.di.scope.ActivityScope
public class BaseInfoModel extends com.jess.arms.mvp.BaseModel implements UserInfoContract.UserInfoModel {

    private Gson gson;
    private Application application;

    @Inject
    public BaseInfoModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> updateBaseInfo(UserInfo.BaseInfoBean data) {

        // This local Gson shadows the injected field, so the bean is serialized with Gson's
        // default settings. A null bean becomes the JSON text "null".
        Gson gson = new Gson();
        String json = gson.toJson(data);

        // Because the media type names a UTF-8 charset, OkHttp encodes the JSON string as UTF-8
        // bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .createMember(requestBody);
    }

    // Releases the held references.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
