/*
 * Supplies an activity-scoped Dagger graph with the StudyReportContract view passed to the
 * constructor, and exposes a Dagger-supplied StudyReportModel as the contract's model.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.StudyReportContract;
import com.pelvavex.student.mvp.model.StudyReportModel;
import dagger.Module;
import dagger.Provides;

@Module
public class QuaternaryModule {

    private StudyReportContract.StudyReportView view;

    public QuaternaryModule(StudyReportContract.StudyReportView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StudyReportContract.StudyReportView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    StudyReportContract.StudyReportModel provideModel(StudyReportModel model) {
        // Upcast only; this compiles only while StudyReportModel implements the contract's model
        // interface.
        return model;
    }

}
