/*
 * Binds a course screen for Dagger: the constructor's view is returned as CourseView, and an
 * injected FeedbackModel is exposed as CourseModel, each scoped to the activity component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.CourseContract;
import com.pelvavex.student.mvp.model.FeedbackModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseModule {
    private CourseContract.CourseView view;

    public CourseModule(CourseContract.CourseView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseContract.CourseView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    CourseContract.CourseModel provideModel(FeedbackModel adapterModel) {
        return adapterModel;
    }
}
