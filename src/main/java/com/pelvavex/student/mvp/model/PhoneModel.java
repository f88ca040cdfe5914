/*
 * Implements the reset-password contract's model. resetPassword calls AccountApi's changePassword
 * through the repository manager and adds the phone number held in the current session's user
 * info. The injected gson and application are kept until onDestroy nulls them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.ResetPasswordContract;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class PhoneModel extends com.jess.arms.mvp.BaseModel
        implements ResetPasswordContract.ResetPasswordModel {
    private Gson gson;
    private Application application;

    @Inject
    public PhoneModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls super.onDestroy() first, then drops both references, so nothing here reads them
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> resetPassword(String phone, String password) {
        // The same password value fills both the second and third arguments, and the fourth is
        // getTel() from the session's user info. If getUserInfo() returns null, this line throws a
        // NullPointerException before any request exists.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).changePassword(phone, password, password, UserSession.getInstance().getUserInfo().getTel());
    }

}
