/*
 * Supplies class-room data to its presenter by forwarding each request to the ClassApi Retrofit
 * service, which it gets from the repository manager held by BaseModel. The methods add no logic
 * of their own: each returns the Observable or CacheCall built by the service, and the caller
 * subscribes to or executes it. onDestroy releases the injected references once the activity scope
 * ends.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.CacheCall;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ClassRoomContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.model.entity.HiEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ClassRoomModel extends BaseModel implements ClassRoomContract.ClassRoomModel {
    private Gson gson;
    private Application application;

    @Inject
    public ClassRoomModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the model stops holding the Application once its
        // scope is gone.
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseJson<List<ClassRoomEntity>>> fetchClassRooms() {
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getExclusiveClasses();
    }

    @Override
    public Observable<BaseJson> fetchRoomStatus(int classType) {
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getTutorialLessons(classType);
    }

    @Override
    public CacheCall<BaseJson<HiEntity>> fetchHiInfo() {
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getHiDefault();
    }
}
