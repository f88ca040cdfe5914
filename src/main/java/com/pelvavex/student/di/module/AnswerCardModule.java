/*
 * Supplies the view and model bindings that DaggerAnswerCardComponent reads through
 * AnswerCardModule_ProvideViewFactory and AnswerCardModule_ProvideModelFactory, both cached once
 * per component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.contract.answercard.AnswerCardView;
import com.pelvavex.student.mvp.model.ExerciseModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the answer card view given at construction and hands out ExerciseModel, which loads and
 * saves exercise sets, as the card's model.
 */
@Module
public class AnswerCardModule {
    private AnswerCardView view;

    /**
     * The view is stored without a check; a null one fails only when the view factory's get checks
     * it.
     */
    public AnswerCardModule(AnswerCardView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AnswerCardView provideView() {
        return this.view;
    }

    /**
     * Passes the ExerciseModel straight through, so the contract binding is that same object.
     */
    @ActivityScope
    @Provides
    ExerciseContract.ExerciseModel provideModel(ExerciseModel model) {
        return model;
    }
}
