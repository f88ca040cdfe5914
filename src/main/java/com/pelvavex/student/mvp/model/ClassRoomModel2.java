/*
 * Loads the classroom list for a course, a lesson and a lesson series. loadClassRooms forwards its
 * three int ids to ClassApi.getClassRoomList and returns the resulting Observable, and onDestroy
 * releases the injected Gson and Application.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ClassRoomContract2;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ClassRoomModel2 extends com.jess.arms.mvp.BaseModel implements ClassRoomContract2.ClassRoomModel {
    private Gson gson;
    private Application application;

    @Inject
    public ClassRoomModel2(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    // Releases the held references.
    @Override
    public void onDestroy() {
        // The superclass cleanup runs first, and only then are the two held references cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<ClassRoomEntity>>> loadClassRooms(int exclusiveCourseId, int lessonId, int lessonSeriesId) {
        // The ids are passed on in the order they arrive and are not checked, so zero or negative
        // values reach the service call as they are.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getClassRoomList(exclusiveCourseId, lessonId, lessonSeriesId);
    }
}
