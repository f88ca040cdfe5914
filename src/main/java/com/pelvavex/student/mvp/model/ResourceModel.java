/*
 * Backs the permission contract with two requests: fetchInfo issues AccountApi.logout, and
 * checkCode uploads a local file as the head image through UserApi.updateHeadImg, sending its
 * Base64 content together with its file extension. onDestroy releases the injected Gson and
 * Application.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.utils.ResourceUtils;
import com.pelvavex.student.mvp.contract.PermissionContract;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.api.service.UserApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ResourceModel extends BaseModel implements PermissionContract.PermissionModel {

    private Gson gson;
    private Application application;

    @Inject
    public ResourceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson> fetchInfo() {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).logout();
    }

    @Override
    public Observable<BaseJson> checkCode(String path) {
        // file extension after the last dot, empty when there is none
        String heard = "";
        // For "a.b.png" the last dot gives "png"; both "photo." and "photo" leave the extension
        // empty, and a null path throws a NullPointerException here before any request is built.
        if (path.contains(".") && !path.endsWith(".")) {
            int dot = path.lastIndexOf(".");
            heard = path.substring(dot+1, path.length());
        }
        // The file is read and encoded when checkCode itself runs, on the calling thread, before
        // the Observable is returned.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateHeadImg(ResourceUtils.readFileAsBase64(path), heard);
    }
}
