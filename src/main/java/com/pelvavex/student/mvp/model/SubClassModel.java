/*
 * Backs the sign-record contract with two class-service requests. One lists the home classes; the
 * other loads sign records for a given class id. Both return the service stream untouched. Gson
 * and Application are dropped in onDestroy.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.SignRecordContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SignRecordEntity;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * @Description 班级列表MoudleModel
 */
@ActivityScope
public class SubClassModel extends BaseModel implements SignRecordContract.SignRecordModel {

    private Gson gson;
    private Application application;

    @Inject
    public SubClassModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<SubClassEntity>>> loadSubClasses() {
        // No arguments are sent, and the list arrives wrapped in BaseJson exactly as the service
        // delivers it, with no filtering here.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getHomeClasses();
    }

    @Override
    public Observable<BaseJson<List<SignRecordEntity>>> loadSignRecords(long classId) {
        // classId is forwarded as given. The service also receives the fixed values 1 and 100 on
        // every call, and this model neither checks nor changes them.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getSignRecords(classId,1,100);
    }

}
