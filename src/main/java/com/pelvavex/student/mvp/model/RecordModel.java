/*
 * Activity-scoped model for the record list. loadRecords requests one page from
 * QuestionApi.getRecordList via the Retrofit service from the repository manager and returns the
 * resulting Observable of a record list. The constructor keeps Gson and Application, and onDestroy
 * nulls them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.RecordEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RecordModel extends BaseModel implements RecordContract.RecordModel
{
    private Gson gson;
    private Application application;

    @Inject
    public RecordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The superclass cleanup runs first, then both references are dropped. This instance is
     * finished after the call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Both paging values go to the API unchanged, so any offset arithmetic is the caller's job.
     * For example, loadRecords(20, 10) asks the API for getRecordList(20, 10). The request is made
     * when the returned Observable is subscribed.
     */
    @Override
    public Observable<BaseJson<List<RecordEntity>>> loadRecords(int firstIndex, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getRecordList(firstIndex, pageSize);
    }
}
