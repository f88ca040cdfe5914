/*
 * Loads the stage-exam item list for the class whose id UserSession currently holds, by calling
 * ClassApi.getStageExams through the repository manager from BaseModel. onDestroy drops the
 * injected Gson and Application after the base teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.FormativeContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.FormativeItemEnity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FormativeModel extends BaseModel implements FormativeContract.FormativeModel {
    private Gson gson;
    private Application application;

    @Inject
    public FormativeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<FormativeItemEnity>>> fetchFormativeItems() {
        // The class id is read each time the method runs, not when the model is built, so a change
        // in UserSession shows up in the next request; the second argument is always 0 here.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getStageExams(UserSession.getInstance().getClassId(), 0);
    }
}
