/*
 * Wraps three QR-code requests on the class service. Two of them send a scanned uuid together with
 * the logged-in user's id, while the third looks up exam data for a uuid. Each method fetches the
 * service from the repository manager and returns its stream unchanged. Gson and Application are
 * only held and released.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.ScanContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ScanExamEntity;
import com.pelvavex.student.mvp.model.entity.SignResultEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description 检测扫码签到结果
 */
@ActivityScope
public class SignInModel extends BaseModel implements ScanContract.ScanModel {

    private Gson gson;
    private Application application;

    @Inject
    public SignInModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<SignResultEntity>> signIn(String uuid) {
        // Requires a session whose user info is present, because getId() is called on it without a
        // check. The id is read when this method runs.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).postSignResult(uuid, UserSession.getInstance().getUserInfo().getId());
    }

    @Override
    public Observable<BaseJson<ScanExamEntity>> loadScanExam(String uuid) {
        // The constant 5 is sent unchanged with every uuid. No user id is included in this
        // request.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).scanTestQrCode(uuid, 5);
    }

    @Override
    public Observable<BaseJson> submitScan(String uuid) {
        // Has the same session requirement as signIn. The difference is the service method that
        // receives the uuid and user id.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).postStageQrCode(uuid, UserSession.getInstance().getUserInfo().getId());
    }
}
