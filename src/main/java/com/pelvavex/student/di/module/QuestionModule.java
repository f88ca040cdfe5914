/*
 * Supplies the ReviewContract pair: the review view passed to the constructor, and a TaskModel
 * from the graph exposed as ReviewContract.ReviewModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ReviewContract;
import com.pelvavex.student.mvp.model.TaskModel;

import dagger.Module;
import dagger.Provides;

@Module
public class QuestionModule {
    private ReviewContract.ReviewView view;

    /**
     * Null is accepted here and only fails when QuestionModule_ProvideViewFactory.get checks the
     * value.
     */
    public QuestionModule(ReviewContract.ReviewView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReviewContract.ReviewView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ReviewContract.ReviewModel provideModel(TaskModel model) {
        return model;
    }
}
