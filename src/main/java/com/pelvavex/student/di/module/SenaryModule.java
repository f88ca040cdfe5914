/*
 * Supplies an activity-scoped Dagger graph with the CourseContract2 view given to the constructor,
 * and exposes a Dagger-supplied CourseModel4 as the course model.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.CourseContract2;
import com.pelvavex.student.mvp.model.CourseModel4;
import dagger.Module;
import dagger.Provides;

@Module
public class SenaryModule {

    private CourseContract2.CourseView view;

    public SenaryModule(CourseContract2.CourseView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseContract2.CourseView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CourseContract2.CourseModel provideModel(CourseModel4 model) {
        // Upcast only; CourseModel4 must implement CourseContract2.CourseModel.
        return model;
    }

}
