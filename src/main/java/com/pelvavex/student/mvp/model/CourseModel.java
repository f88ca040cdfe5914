/*
 * Implements the leave contract's model by turning presenter calls into ClassApi requests obtained
 * through the repository manager and returning the resulting Observables unchanged. fetchCourse
 * and fetchCourseTable pass ids and dates straight through. submitLeave first serializes its
 * parameter object into a JSON request body. The injected gson and application are held until
 * onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.LeaveContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CourseEntity;
import com.pelvavex.student.mvp.model.entity.LeaveParamsEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@com.jess.arms.di.scope.ActivityScope
public class CourseModel extends com.jess.arms.mvp.BaseModel
        implements LeaveContract.LeaveModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager goes to BaseModel, and every request method below reaches its
     * Retrofit service through the inherited mRepositoryManager.
     */
    @Inject
    public CourseModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls super.onDestroy() first, then drops gson and application. submitLeave still works afterwards
     * because it does not read the gson field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    //获取某次课表
    @Override
    public Observable<BaseJson<CourseEntity>> fetchCourse(long classId, long date) {

        // classId and date are forwarded as given, with no zero or range check, so the server sees
        // exactly what the caller passed.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getOneDayClassTable(classId, date);
    }

    //申请请假
    @Override
    public Observable<BaseJson> submitLeave(LeaveParamsEntity leaveParamsEntity) {

        // A new default Gson is built on each call, so no settings of the injected instance apply
        // here, and default Gson leaves null fields out of the JSON.
        Gson gson = new Gson();
        String json = gson.toJson(leaveParamsEntity);
        // The charset in this media type makes OkHttp encode the JSON string as UTF-8 bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mRepositoryManager.obtainRetrofitService(ClassApi.class).submitLeave(body);

    }

    //获取课表
    @Override
    public Observable<BaseJson<List<CourseEntity.CourseTableEntity>>> fetchCourseTable(long classId, long startDate, long endDate) {
        // startDate and endDate are passed in this order and unchecked, so a reversed range
        // reaches the server as is.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getClassTable(classId, startDate, endDate);
    }
}
