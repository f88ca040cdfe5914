/*
 * Implements the home contract's model. It fetches the index banner and the ability assessment
 * from ExamApi via the repository manager. The assessment request takes its class id from the
 * UserSession singleton. provideGson exposes the injected Gson, which onDestroy clears together
 * with the Application reference.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.HomeContract;
import com.pelvavex.student.mvp.model.api.service.ExamApi;
import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.model.entity.BannerEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class HomeModel extends com.jess.arms.mvp.BaseModel implements HomeContract.HomeModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager goes to BaseModel, and gson is kept for provideGson.
     */
    @Inject
    public HomeModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * After super.onDestroy(), both fields are null, so provideGson() returns null from then on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * 获取首页banner
     */
    @Override
    public Observable<BaseJson<BannerEntity>> fetchBanners() {
        // Takes no arguments, so the banner request carries nothing from the caller.
        return mRepositoryManager.obtainRetrofitService(ExamApi.class).getIndexBanner();


    }

    /**
     * 用户能力测评答题结果展示
     */
    @Override
    public Observable<BaseJson<AssementEntity>> fetchAssessments() {
        // The class id is read from UserSession when this method runs, not when the model is
        // built, so a class change between the two calls is picked up. If getInstance() returned
        // null, this line would throw a NullPointerException.
        return mRepositoryManager.obtainRetrofitService(ExamApi.class).getAbilityAssessment(UserSession.getInstance().getClassId());
    }

    /**
     * Returns the injected instance, or null once onDestroy() has run.
     */
    @Override
    public Gson provideGson() {
        return gson;
    }
}
