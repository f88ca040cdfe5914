/*
 * Implements the leave-record contract's model. fetchLeaveRecords passes a class id and paging
 * values to ClassApi's getLeaveRecords through the repository manager and returns the list
 * Observable. The injected gson and application are kept until onDestroy nulls them.
 */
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

@com.jess.arms.di.scope.ActivityScope
public class LeaveRecordModel extends com.jess.arms.mvp.BaseModel
        implements LeaveRecordContract.LeaveRecordModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager is given to BaseModel, which provides the mRepositoryManager used
     * below.
     */
    @Inject
    public LeaveRecordModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * After super.onDestroy(), both fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<LeaveRecordEntity>>> fetchLeaveRecords(long classId, int pageNum, int pageSize) {
        // classId, pageNum and pageSize go through unchanged, so no page base, lower bound or size
        // limit is enforced here; a zero or negative page is sent as is.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getLeaveRecords(classId, pageNum, pageSize);
    }
}
