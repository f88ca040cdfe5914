/*
 * Activity-scoped model for the code contract. requestCode sends an account to
 * AccountApi.checkAuth through the Retrofit service held by the repository manager and returns the
 * untyped BaseJson Observable. The constructor stores Gson and Application, and onDestroy drops
 * them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.CodeContract;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ReadModel extends BaseModel implements CodeContract.CodeModel
{
    private Gson gson;
    private Application application;

    @Inject
    public ReadModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base teardown happens before the fields are cleared. The model should not be reused
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The account is passed on unchanged, and nothing is validated here. The response body is the
     * raw BaseJson type, so callers handle any payload themselves.
     */
    @Override
    public Observable<BaseJson> requestCode(String account) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).checkAuth(account);
    }
}
