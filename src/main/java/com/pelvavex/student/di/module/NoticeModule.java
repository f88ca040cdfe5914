/*
 * Module for the exercise bulletin screen. It returns the view passed to its constructor and
 * exposes the injected ExerciseBulletinModel unchanged as the contract model, both under activity
 * scope.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;
import com.pelvavex.student.mvp.model.ExerciseBulletinModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeModule {
    /**
     * Set once by the constructor; if it is null, NoticeViewProvideFactory.get() throws rather
     * than hand it out.
     */
    private ExerciseBulletinContract.ExerciseBulletinView view;

    public NoticeModule(ExerciseBulletinContract.ExerciseBulletinView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    ExerciseBulletinContract.ExerciseBulletinView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    ExerciseBulletinContract.ExerciseBulletinModel provideNoticeModel(ExerciseBulletinModel model) {
        return model;
    }
}
