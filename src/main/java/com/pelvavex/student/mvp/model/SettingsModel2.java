/*
 * Serves as the model side of the settings contract with no request methods. It only keeps the
 * injected Gson and Application and clears both in onDestroy after the base class tears down.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.SettingsContract;

import javax.inject.Inject;

@ActivityScope
public class SettingsModel2 extends BaseModel implements SettingsContract.SettingsModel {
    private Gson gson;
    private Application application;

    @Inject
    public SettingsModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; the fields are nulled afterwards.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
