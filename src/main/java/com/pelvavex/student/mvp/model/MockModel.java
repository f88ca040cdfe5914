/*
 * Implements the mock contract's model. fetchMockItems requests practice exams from ClassApi
 * through the repository manager, using the current class id from UserSession. The injected gson
 * and application are held until onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.MockContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.MockItemEnity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class MockModel extends com.jess.arms.mvp.BaseModel
        implements MockContract.MockModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager goes to BaseModel, and fetchMockItems reaches ClassApi through it.
     */
    @Inject
    public MockModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears both fields after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<MockItemEnity>>> fetchMockItems() {

        // The class id is read from UserSession at call time, so it reflects the session when the
        // request is built. The second argument is always the literal 1 and does not vary with the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getPracticeExams(UserSession.getInstance().getClassId(), 1);
    }
}
