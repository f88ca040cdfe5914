/*
 * Fetches a class's exercise list. loadExercises obtains the ClassApi Retrofit service from the
 * repository manager and returns its getClassHomework Observable unchanged, and onDestroy releases
 * the injected Gson and Application.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ClassExerciseContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassExerciseEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ClassExerciseModel extends com.jess.arms.mvp.BaseModel implements ClassExerciseContract.ClassExerciseModel {
    private Gson gson;
    private Application application;

    @Inject
    public ClassExerciseModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        // Passing appManager to the superclass is what gives loadExercises access to
        // mRepositoryManager.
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
    public Observable<BaseJson<List<ClassExerciseEntity>>> loadExercises(String classId) {
        // classId is forwarded as given, with no null or empty check, and the service is obtained
        // from the repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getClassHomework(classId);
    }
}
