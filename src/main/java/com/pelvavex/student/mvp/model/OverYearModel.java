/*
 * Activity-scoped model for the past-year question list. fetchOverYear adds a count read from the
 * UserSession singleton to the caller's fixed, page and size values. It sends all four to
 * QuestionApi.getOverYearList through a Retrofit service obtained from the repository manager. The
 * constructor keeps Gson and Application, and onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.OverYearContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.OverYearEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OverYearModel extends BaseModel implements OverYearContract.OverYearModel {

    private Gson gson;
    private Application application;

    @Inject
    public OverYearModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base cleanup first, then the two references are nulled. Further calls on this instance are
     * not expected after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The session count is read at call time, not cached, so the session must already hold the
     * intended value. For example, with a session count of 5 and arguments fixed=1, page=2,
     * size=20, the call becomes getOverYearList(5, 1, 2, 20).
     */
    @Override
    public Observable<BaseJson<OverYearEntity>> fetchOverYear(int fixed, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class)
                .getOverYearList(UserSession.getInstance().getFixedCount(), fixed, page, size);
    }
}
