package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.LeaveRecordContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.LeaveRecordEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model for the leave record list. It makes one paged request through ClassApi.
 */
@com.jess.arms.b.c.a_2
public class LeaveRecordModel extends com.jess.arms.e.a_2
        implements LeaveRecordContract.LeaveRecordModel {
    private Gson gson;
    private Application application;

    @Inject
    public LeaveRecordModel(com.jess.arms.d.f appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * After super.a(), both fields are null.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    /**
     * pageNum and pageSize are passed as given. No range check is made here, so zero or negative
     * values reach the request unchanged.
     */
    @Override
    public Observable<BaseJson<List<LeaveRecordEntity>>> fetchLeaveRecords(long classId, int pageNum, int pageSize) {
        return a_.a(ClassApi.class).getLeaveRecords(classId, pageNum, pageSize);
    }
}
