/*
 * Both bindings are ActivityScope, so a component that includes this module returns the same view
 * and the same model each time it is asked.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.AssessmentDetailContract;
import com.pelvavex.student.mvp.model.AssessmentModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the assessment-detail view given at construction and hands out AssessmentModel2 as its model.
 */
@Module
public class AssessmentDetailModule {
    private AssessmentDetailContract.AssessmentDetailView view;

    /**
     * The view is stored as given, null included.
     */
    public AssessmentDetailModule(AssessmentDetailContract.AssessmentDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AssessmentDetailContract.AssessmentDetailView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AssessmentDetailContract.AssessmentDetailModel provideModel(AssessmentModel2 model) {
        return model;
    }
}
