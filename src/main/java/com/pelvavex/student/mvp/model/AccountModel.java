/*
 * Activity-scoped model for the avatar contract. It keeps the repository manager, Gson and
 * Application that Dagger passes to its constructor, and it drops the last two when it is
 * destroyed.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.AvatarContract;

import javax.inject.Inject;

@ActivityScope
public class AccountModel extends BaseModel implements AvatarContract.AvatarModel
{
    private Gson gson;
    private Application application;

    @Inject
    public AccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base class is torn down first, then Gson and Application are nulled. After this call the
     * model must not be used again, because anything that touched those fields would get null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
