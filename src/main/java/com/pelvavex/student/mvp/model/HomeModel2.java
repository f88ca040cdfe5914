/*
 * Serves a class home screen through three loaders, each obtaining ClassApi from the repository
 * manager and returning the Observable of one call: exclusive class rooms, tutorial lessons for a
 * month, and notice detail. onDestroy releases the injected Gson and Application.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ClassHomeContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class HomeModel2 extends com.jess.arms.mvp.BaseModel implements ClassHomeContract.ClassHomeModel {
    private Gson gson;
    private Application application;

    @Inject
    public HomeModel2(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    // Releases the held references.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<ClassRoomEntity>>> loadClassRooms() {
        // Takes no parameters, and the getExclusiveClasses Observable is returned unchanged.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getExclusiveClasses();
    }

    @Override
    public Observable<BaseJson> loadClassHome(int month) {
        // month is passed through with no range check. The response is the raw BaseJson type, so
        // this signature fixes no payload type.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getTutorialLessons(month);
    }

    @Override
    public Observable<BaseJson<HiMessageEntity.MessageEntity>> loadMessages() {
        // Every call passes the same two fixed arguments, 1 and 10, so callers cannot choose them.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getNoticeDetail(1L, 10L);
    }

}
