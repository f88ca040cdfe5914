package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.ReviewContract;
import com.pelvavex.student.mvp.model.TaskModel;

import dagger.Module;
import dagger.Provides;

/**
 * The review model contract is met by TaskModel; the view is the one passed in.
 */
@Module
public class QuestionModule {
    private ReviewContract.ReviewView view;

    public QuestionModule(ReviewContract.ReviewView view) {
        this.view = view;
    }

    @a_2
    @Provides
    ReviewContract.ReviewView provideView() {
        return this.view;
    }

    @a_2
    @Provides
    ReviewContract.ReviewModel provideModel(TaskModel model) {
        return model;
    }
}
