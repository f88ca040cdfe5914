package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.AttendanceContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.AttendanceEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model behind AttendanceContract. It holds the injected Gson and Application until onDestroy() clears
 * them.
 */
@com.jess.arms.di.scope.ActivityScope
public class AttendanceModel extends com.jess.arms.mvp.BaseModel implements AttendanceContract.AttendanceModel {
    private Gson gson;
    private Application application;

    @Inject
    public AttendanceModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    // Releases the held references.
    @Override
    public void onDestroy() {
        // The superclass release runs first. Once onDestroy() returns, gson and application are null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<AttendanceEntity>>> loadAttendance(long subClassId, long classId) {

        // subClassId and classId are passed to ClassApi in this order, unchecked.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class)
                .getAttendanceInfo(subClassId, classId);
    }
}
