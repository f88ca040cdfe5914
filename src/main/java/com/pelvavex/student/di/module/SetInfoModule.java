/*
 * Both bindings are ActivityScope, so a component that includes this module returns the same
 * ScheduleView and the same CourseModel3 each time it is asked.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ScheduleContract;
import com.pelvavex.student.mvp.model.CourseModel3;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the personal-information view given at construction and hands out CourseModel3 as the Schedule model.
 */
@Module
public class SetInfoModule {
    private ScheduleContract.ScheduleView view;

    /**
     * The view is stored without a check.
     */
    public SetInfoModule(ScheduleContract.ScheduleView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ScheduleContract.ScheduleView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ScheduleContract.ScheduleModel provideModel(CourseModel3 model) {
        return model;
    }
}
