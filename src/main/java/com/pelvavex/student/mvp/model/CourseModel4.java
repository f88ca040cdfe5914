/*
 * Supplies course data to its presenter by turning two calls into Retrofit requests on services
 * obtained from the inherited repository manager. Neither call uses the stored Gson or
 * Application. onDestroy() releases those two references after the base class has cleaned up.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.CourseContract2;
import com.pelvavex.student.mvp.model.api.service.ExamApi;
import com.pelvavex.student.mvp.model.api.service.UserApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CourseInfo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class CourseModel4 extends com.jess.arms.mvp.BaseModel
        implements CourseContract2.CourseModel {

    private Gson gson;
    private Application application;

    @Inject
    public CourseModel4(com.jess.arms.integration.IRepositoryManager repositoryManager,
                        Gson gson, Application application) {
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
    public Observable<BaseJson<List<CourseInfo>>> loadCourseList() {
        // The service's observable is returned as is, so the request starts only when a subscriber
        // attaches, and any error reaches that subscriber.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyClasses();
    }

    @Override
    public Observable loadCourse(int type) {
        // type is forwarded unchanged to the exam service. The result is a raw Observable, so
        // callers must cast its items themselves.
        return mRepositoryManager.obtainRetrofitService(ExamApi.class).setExamType(type);
    }
}
