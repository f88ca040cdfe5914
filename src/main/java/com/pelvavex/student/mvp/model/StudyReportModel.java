/*
 * Serves two study-statistics lists from one method. The integer argument picks between the class
 * service's progress call and its report call. Both return the same BaseJson list type, so the
 * presenter handles either result the same way. Gson and Application are held until onDestroy()
 * clears them after the base cleanup.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.StudyReportContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.StudyReportEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class StudyReportModel extends com.jess.arms.mvp.BaseModel
        implements StudyReportContract.StudyReportModel {

    private Gson gson;
    private Application application;

    @Inject
    public StudyReportModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<StudyReportEntity>>> loadStudyReport(int what) {
        // 类型 2 取学习进度，其余取学习报告
        if (2 == what) {
            return mRepositoryManager.obtainRetrofitService(ClassApi.class).getStudyProgress();
        } else {
            return mRepositoryManager.obtainRetrofitService(ClassApi.class).getStudyReport();
        }
    }

}
