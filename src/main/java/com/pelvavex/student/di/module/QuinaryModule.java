/*
 * Supplies an activity-scoped Dagger graph with the HomeExamContract view given to the
 * constructor, and exposes a Dagger-supplied ExamModel2 as the home exam model.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.HomeExamContract;
import com.pelvavex.student.mvp.model.ExamModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class QuinaryModule {

    private HomeExamContract.HomeExamView view;

    public QuinaryModule(HomeExamContract.HomeExamView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeExamContract.HomeExamView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeExamContract.HomeExamModel provideModel(ExamModel2 model) {
        // Upcast only; ExamModel2 must implement HomeExamContract.HomeExamModel.
        return model;
    }

}
